/*
 * Test helper shared by the Robolectric tests. start launches a separate JVM running the stub
 * server, and a daemon thread copies that JVM's console lines into a shared list, which start,
 * otpFor and the tests then scan. The port is picked once and reused, so a restart after stop
 * keeps the same server address. waitFor advances the main looper in small steps, so network
 * responses posted to it get delivered while a test waits.
 */
package com.PritaNia.delhipolicemissingpersonregistration;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

/** Runs stubs/StubServer.java as the app's server for the tests and reads what it printed and stored; runs the phone's looper. */
final class Stub {
    /**
     * Copy-on-write because the reader thread appends while test threads iterate the list in
     * otpFor and in start's ready loop.
     */
    private static final List<String> output = new CopyOnWriteArrayList<>();
    private static Process process;
    private static int port;

    /** Starts the stub once (again after stop()), on the same port, and points the `server` setting at it. */
    static synchronized void start() throws Exception {
        // A live process means an earlier test already started the stub, so repeated @Before calls
        // return at once.
        if (process != null && process.isAlive()) {
            return;
        }
        if (port == 0) {
            // Port 0 asks the OS for a free port; the socket is closed right away so the stub can
            // bind that port.
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
        }
        // Cleared so the ready check and otpFor see only this run's lines.
        output.clear();
        process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "stubs/StubServer.java", String.valueOf(port)).redirectErrorStream(true).start();
        // Kept in a local so the reader and the shutdown hook stay tied to this process even after
        // a later start replaces the field.
        Process started = process;
        Thread reader = new Thread(() -> {
            try (BufferedReader lines = new BufferedReader(new InputStreamReader(started.getInputStream()))) {
                for (String line; (line = lines.readLine()) != null; ) {
                    output.add(line);
                    System.out.println("stub: " + line);
                }
            } catch (Exception ignored) {
            }
        });
        reader.setDaemon(true);
        reader.start();
        // Destroys the child JVM if the test run exits without calling stop.
        Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
        System.setProperty("server", "http://127.0.0.1:" + port);
        // Waits up to 60 seconds for the stub's ready line, and fails early with the collected
        // output if the process exits first.
        long deadline = System.currentTimeMillis() + 60_000;
        while (output.stream().noneMatch(line -> line.contains("listening on http://127.0.0.1:" + port))) {
            if (!started.isAlive() || System.currentTimeMillis() > deadline) {
                throw new IllegalStateException("stub server did not start: " + output);
            }
            Thread.sleep(50);
        }
    }

    static synchronized void stop() throws Exception {
        process.destroy();
        // Blocks until the process has exited, so the caller's next step already finds the server
        // gone.
        process.waitFor();
    }

    /** The OTP that the stub printed for this mobile number, or null. */
    static String otpFor(String mobile) {
        String otp = null;
        for (String line : output) {
            if (line.endsWith(" for mobile " + mobile)) {
                // The OTP is the second space-separated word; later lines overwrite earlier ones,
                // so the newest OTP for that number wins.
                otp = line.split(" ")[1];
            }
        }
        return otp;
    }

    /** The last complaint that the stub stored. */
    @SuppressWarnings("unchecked")
    static Map<String, String> lastComplaint() throws Exception {
        List<String> rows = Files.readAllLines(Path.of("stubs", "data", "complaints.txt"));
        // Each line of the stored file is one JSON object, and only the last is parsed; an empty
        // file makes get(-1) throw.
        return new Gson().fromJson(rows.get(rows.size() - 1), Map.class);
    }

    /** Runs the main looper until the condition holds, while the app's requests go to the stub. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        // Idles once before the first check so already-posted work runs even when the condition is
        // true at once, which is why callers pass () -> true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The messages of the dialogs that the app showed, oldest first. */
    static List<String> dialogMessages() {
        List<String> messages = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            messages.add(((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        }
        return messages;
    }

    /** The message of the last dialog that the app showed, or null. */
    static String dialogMessage() {
        List<String> messages = dialogMessages();
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }
}
