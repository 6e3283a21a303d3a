// Stand-in for Minecraft's MutableComponent, and its Language: translations come from each loaded namespace's en_us.json.
package net.minecraft.network.chat;

import java.io.*;
import java.util.*;

import com.google.gson.*;
import net.minecraft.*;

public class MutableComponent implements Component {
    private static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String text;
    /** Null for literal text. */
    private final Object[] args;

    MutableComponent(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public static void loadLanguage(String namespace) {
        InputStream in = MutableComponent.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");

        if (in != null) {
            LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(in), Map.class));
        }
    }

    /** The stand-in shows no colours. */
    public MutableComponent withStyle(ChatFormatting format) { return this; }

    /** A key with no translation shows as itself. */
    public String getString() {
        if (args == null) {
            return text;
        }
        Object[] shown = Arrays.stream(args).map(arg -> arg instanceof Component component ? component.getString() : arg).toArray();

        return String.format(LANGUAGE.getOrDefault(text, text), shown);
    }
}
