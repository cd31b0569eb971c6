/*
 * The start: plays the game on the Device stand-in from a steps file (system property "steps"),
 * one step a line, # comments: level N (saved progress before the first launch), launch, frames N,
 * tap X Y, drag X1 Y1 X2 Y2, key NAME, quit. After each step it prints one line of what the app
 * shows; an error of the game prints its stack trace and fails the run.
 */
package com.bradetia.game.host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class PlayGame {

    @Test
    public void play() throws Exception {
        Device device = null;
        for (String raw : Files.readAllLines(Paths.get(System.getProperty("steps")), StandardCharsets.UTF_8)) {
            String line = raw.replaceAll("#.*", "").trim();
            if (line.isEmpty()) {
                continue;
            }
            String[] word = line.split("\\s+");
            try {
                switch (word[0]) {
                    case "level":
                        Device.saveLevel(Integer.parseInt(word[1]));
                        break;
                    case "launch":
                        device = new Device();
                        break;
                    case "frames":
                        device.frames(Integer.parseInt(word[1]));
                        break;
                    case "tap":
                        device.tap(Float.parseFloat(word[1]), Float.parseFloat(word[2]));
                        break;
                    case "drag":
                        device.drag(Float.parseFloat(word[1]), Float.parseFloat(word[2]), Float.parseFloat(word[3]), Float.parseFloat(word[4]));
                        break;
                    case "key":
                        device.key(word[1]);
                        break;
                    case "quit":
                        device.quit();
                        break;
                    default:
                        throw new IllegalArgumentException("unknown step: " + line);
                }
            } catch (Throwable t) {
                t.printStackTrace(System.out);
                throw t;
            }
            System.out.println("> " + line + "  |  " + (device == null ? "not launched" : device.state()));
        }
    }
}
