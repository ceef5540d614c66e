/*
 * Starts a host with the mod loaded, sends everything the host prints into one buffer, and lets
 * tests type commands and read back only the output those commands produced. Every read drains the
 * buffer, so the output of loading, of one run and of the next never mix. Tests then match pieces
 * of that text with has and lacks.
 */
package com.beltalio.debugitems;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.main.Main;
import net.minecraft.world.entity.Entity;

/** Loads the stand-in host with the mod, as its start does, and feeds it typed commands. */
final class HostSession {
    final Main host;
    final String loadOutput;
    /**
     * The PrintStream given to the host writes here, and take reads and resets it, so nothing else
     * should write to it.
     */
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    HostSession() {
        host = new Main(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        try {
            host.load();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Drains the load messages now, so the first run returns only the output of its own
        // commands.
        loadOutput = take();
    }

    /** Runs the commands and returns what the host printed for them. */
    String run(String... commands) {
        for (String command : commands) {
            host.command(command);
        }
        String out = take();
        // Any command the host answers with "bad argument" fails the test at once, with the whole
        // output as the message.
        assertFalse(out.contains("bad argument"), out);
        return out;
    }

    Entity entity(int number) {
        return host.entity(String.valueOf(number));
    }

    /** The `entities` line of one entity. */
    String line(int number) {
        // Runs a fresh listing and keeps the first line for that id; the trailing space stops #2
        // from matching #21. With no matching line, orElseThrow throws NoSuchElementException.
        return run("entities").lines().filter(l -> l.startsWith("#" + number + " ")).findFirst().orElseThrow();
    }

    static void has(String out, String... parts) {
        for (String part : parts) {
            assertTrue(out.contains(part), () -> "missing '" + part + "' in:\n" + out);
        }
    }

    static void lacks(String out, String... parts) {
        for (String part : parts) {
            assertFalse(out.contains(part), () -> "unexpected '" + part + "' in:\n" + out);
        }
    }

    private String take() {
        String out = buffer.toString(StandardCharsets.UTF_8);
        buffer.reset();
        return out;
    }
}
