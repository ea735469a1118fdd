// Stand-in for the CraftBukkit v1_8_R3 server internals (no registry here serves them): only what the KitPvP plugin calls.
package net.minecraft.server.v1_8_R3;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public interface IChatBaseComponent {
    /** The plain text: "text" followed by the text of every "extra" part. */
    String getText();

    class ChatSerializer {
        public static IChatBaseComponent a(String json) {
            final String text = plain(JsonParser.parseString(json));
            return new IChatBaseComponent() {
                public String getText() {
                    return text;
                }

                @Override
                public String toString() {
                    return text;
                }
            };
        }

        /**
         * Only "text" and "extra" are read; "translate" and other keys yield nothing here, unlike
         * the server.
         */
        private static String plain(JsonElement element) {
            StringBuilder sb = new StringBuilder();
            if (element.isJsonPrimitive()) {
                sb.append(element.getAsString());
            } else if (element.isJsonArray()) {
                for (JsonElement part : element.getAsJsonArray()) {
                    sb.append(plain(part));
                }
            } else if (element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                if (object.has("text")) {
                    sb.append(object.get("text").getAsString());
                }
                if (object.has("extra")) {
                    sb.append(plain(object.get("extra")));
                }
            }
            return sb.toString();
        }
    }
}
