/*
 * Keeps the client's two settings in static fields and moves them to and from a properties file in
 * the Fabric config folder. load leaves the fields as they are when the file is absent or
 * unreadable. save writes both fields, creating the folder first, and reports a failure on
 * standard error rather than throwing.
 */
package com.example.fortnite.config;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

/**
 * The client's settings, kept in config/fortnitebuildmod.properties.
 */
public class FortniteBuildConfig {
    public static boolean useTranslucentPreview = false;
    public static boolean showBuildUI = true;

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("fortnitebuildmod.properties");
    }

    public static void load() {
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(file())) {
            properties.load(reader);
        } catch (NoSuchFileException e) {
            // No file yet, so the fields keep the values they already hold.
            return;
        } catch (IOException e) {
            System.err.println("Could not read " + file() + ": " + e);
            return;
        }
        // A missing key keeps its default, but any text other than true, ignoring case, parses as
        // false, so a garbled showBuildUI line turns the UI off.
        useTranslucentPreview = Boolean.parseBoolean(properties.getProperty("useTranslucentPreview", "false"));
        showBuildUI = Boolean.parseBoolean(properties.getProperty("showBuildUI", "true"));
    }

    public static void save() {
        Properties properties = new Properties();
        properties.setProperty("useTranslucentPreview", Boolean.toString(useTranslucentPreview));
        properties.setProperty("showBuildUI", Boolean.toString(showBuildUI));
        try {
            // newBufferedWriter fails when the folder is missing, so the folder is made first; the
            // writer then replaces any old file.
            Files.createDirectories(file().getParent());
            try (Writer writer = Files.newBufferedWriter(file())) {
                properties.store(writer, null);
            }
        } catch (IOException e) {
            System.err.println("Could not save " + file() + ": " + e);
        }
    }
}
