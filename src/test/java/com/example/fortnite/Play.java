package com.example.fortnite;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Plays console commands through the launcher, in a game folder of its own, and returns what the game printed.
 */
final class Play {
    static String run(String... commands) throws IOException, InterruptedException {
        return in(Files.createTempDirectory("game"), commands);
    }

    static String in(Path gameDir, String... commands) throws IOException, InterruptedException {
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "host.Launcher")
                .directory(gameDir.toFile()).redirectErrorStream(true).start();
        try (OutputStream in = game.getOutputStream()) {
            in.write((String.join("\n", commands) + "\nquit\n").getBytes(StandardCharsets.UTF_8));
        }
        String out = new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(game.waitFor(60, TimeUnit.SECONDS), "the game did not end");
        assertTrue(!out.contains("error:") && !out.contains("Exception"), out);
        return out;
    }

    /** How many times the pattern occurs in the output. */
    static int count(String out, String regex) {
        Matcher m = Pattern.compile(regex, Pattern.MULTILINE).matcher(out);
        int n = 0;
        while (m.find()) n++;
        return n;
    }

    /** The output after the last echo of the command. */
    static String after(String out, String command) {
        return out.substring(out.lastIndexOf("> " + command + "\n") + command.length() + 3);
    }
}
