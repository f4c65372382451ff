package ru.prirora.launcher.codec;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Base64;

import org.junit.jupiter.api.Test;

class JsonBuilderTest {

    private static JsonBuilder keyed(Object key) {
        return new JsonBuilder().withOption(JsonOption.STANDARD).withKey(key);
    }

    @Test
    void keyedTextDecodesOnlyWithItsKey() throws Exception {
        String sealed = keyed("k1").encode("secret ü");
        assertNotEquals(sealed, keyed("k1").encode("secret ü"));
        assertThrows(ConfigException.class, () -> keyed("k2").decode(sealed));
        assertThrows(ConfigException.class, () -> keyed("k1").decode(sealed.substring(4)));
    }

    @Test
    void defaultIsTheTextFormOnly() throws Exception {
        String encoded = JsonBuilder.DEFAULT.encode("{\"a\":1}");
        assertEquals("{\"a\":1}", new String(Base64.getDecoder().decode(encoded), "UTF-8"));
        assertThrows(ConfigException.class, () -> JsonBuilder.DEFAULT.decode("{not base64}"));
    }
}
