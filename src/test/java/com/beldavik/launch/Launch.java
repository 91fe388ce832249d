package com.beldavik.launch;

import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import backend.BackendServer;

/**
 * Starts the app as a phone would, against the backend stand-in, and plays a user's steps from a
 * plain text file, printing what each step shows. Run on demand, from the project root:
 *
 *     mvn -q test -Dtest=Launch -Dsteps=FILE [-Dlink=URL]
 *
 * Steps, one a line (blank lines and lines starting with # are skipped), are listed in the
 * README's "Start the app"; ID is a view's id name, TEXT the text a view shows.
 * With no steps file it lets 3 s pass and prints the screen then shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    @Test
    public void launch() throws Exception {
        String steps = System.getProperty("steps");
        List<String> lines = steps == null || steps.isEmpty()
                ? Arrays.asList("wait 3000", "dump")
                : Files.readAllLines(new File(steps).toPath(), StandardCharsets.UTF_8);
        BackendServer.start(BackendServer.DEFAULT_PORT);
        // The phone runs in the seed's main building's time zone, whatever the machine's.
        for (JsonElement building : BackendServer.data().getAsJsonArray("branch_buildings")) {
            if (building.getAsJsonObject().get("main").getAsBoolean()) {
                TimeZone.setDefault(TimeZone.getTimeZone(building.getAsJsonObject().get("time_zone").getAsString()));
                DateTimeZone.setDefault(DateTimeZone.forTimeZone(TimeZone.getDefault()));
            }
        }
        Device device = new Device(System.out);
        try {
            boolean launched = false;
            for (String line : lines) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                if (!launched && !line.startsWith("backend")) {
                    device.launch(System.getProperty("link"));
                    launched = true;
                }
                System.out.println("> " + line);
                play(device, line);
            }
        } finally {
            device.shutDown();
            BackendServer.stop();
        }
    }

    /**
     * Stops the backend stand-in, starts it again from its seed keeping the sessions (so the member
     * stays logged in), puts it under maintenance, or sets a JSON value in its data (PATH: keys
     * and list indexes joined by dots). Backend steps before any other step run before the app
     * starts.
     */
    private static void backend(String state) throws Exception {
        if (state.equals("stop")) {
            BackendServer.stop();
        } else if (state.equals("start")) {
            JsonElement sessions = BackendServer.data().get("access_tokens");
            BackendServer.maintenance = false;
            BackendServer.start(BackendServer.DEFAULT_PORT);
            BackendServer.data().add("access_tokens", sessions);
        } else if (state.equals("maintenance")) {
            BackendServer.maintenance = true;
        } else if (state.startsWith("set ")) {
            String[] pathAndValue = state.substring(4).split("\\s+", 2);
            String[] keys = pathAndValue[0].split("\\.");
            JsonElement at = BackendServer.data();
            for (int i = 0; i < keys.length - 1; i++) {
                at = at.isJsonArray() ? at.getAsJsonArray().get(Integer.parseInt(keys[i])) : at.getAsJsonObject().get(keys[i]);
            }
            at.getAsJsonObject().add(keys[keys.length - 1], new JsonParser().parse(pathAndValue[1]));
        } else {
            throw new IllegalArgumentException("backend stop, start, maintenance or set PATH VALUE");
        }
    }

    /**
     * Says what is tapped, as it is before the tap (which may rebuild it), then taps the view, so
     * what the tap starts is printed after it.
     */
    private static void tap(Device device, View view) {
        System.out.println("  tapped " + Device.describe(view));
        device.click(view);
    }

    private static void play(Device device, String line) throws Exception {
        String[] words = line.split("\\s+", 2);
        String rest = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "click":
                tap(device, device.find(rest));
                break;
            case "type":
                String[] idAndText = rest.split("\\s+", 2);
                System.out.println("  " + Device.describe(device.type(idAndText[0], idAndText.length > 1 ? idAndText[1] : "")));
                break;
            case "click-nth":
                String[] nthAndText = rest.split("\\s+", 2);
                tap(device, device.nth(nthAndText[1], Integer.parseInt(nthAndText[0])));
                break;
            case "pick":
                device.pick(new File(rest));
                break;
            case "keys":
                System.out.println("  " + Device.describe(device.keys(rest)));
                break;
            case "swipe":
                System.out.println("  swiped " + Device.describe(device.swipe(rest)));
                break;
            case "scroll":
                System.out.println("  shown " + Device.describe(device.scroll(rest)));
                break;
            case "pull":
                System.out.println("  pulled " + Device.describe(device.pull(rest)));
                break;
            case "back":
                device.back();
                break;
            case "wait":
                device.waitMs(Long.parseLong(rest));
                break;
            case "dump":
                for (String text : device.dump()) System.out.println("  " + text);
                break;
            case "push":
                Bundle data = new Bundle();
                for (Map.Entry<String, JsonElement> entry : new JsonParser().parse(rest).getAsJsonObject().entrySet()) {
                    data.putString(entry.getKey(), entry.getValue().isJsonPrimitive() ? entry.getValue().getAsString() : entry.getValue().toString());
                }
                device.push(data);
                for (String text : device.notifications()) System.out.println("  posted " + text);
                break;
            case "mail":
                JsonArray mails = BackendServer.data().getAsJsonArray("mails");
                JsonObject mail = mails.get(mails.size() - 1).getAsJsonObject();
                System.out.println("  mail to " + mail.get("to").getAsString() + ": " + mail.get("subject").getAsString() + " " + mail.get("link").getAsString());
                device.launch(mail.get("link").getAsString());
                break;
            case "notification":
                device.tapNotification(rest);
                break;
            case "permission":
                device.answerPermissions("allow".equals(rest));
                break;
            case "downloads":
                for (String text : device.downloads()) System.out.println("  queued " + text);
                break;
            case "backend":
                backend(rest);
                break;
            case "shot":
                System.out.println("  saved " + device.shot(new File(rest)));
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
    }
}
