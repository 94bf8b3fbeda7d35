/*
 * Checks that a binding's log output and Bluetooth traffic end up in dated files under
 * Constant.LOG_PATH. It also checks that sendLog offers those files zipped in a send intent. The
 * logcat file is expected after a LOGThread run that follows output captured while binding, and
 * the uart file must hold both sent and received traffic.
 */
package com.solmeza.multi.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.solmeza.multi.AppTest;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.zip.ZipFile;

public class LogTest extends AppTest {

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void appLogAndBleTrafficAreKeptUnderLogPathAndSendLogMailsThemZipped() throws Exception {
        File logBuffer = new File("target/logcat.txt");
        // The log output of bound() is written to target/logcat.txt. The finally block closes the
        // stream and resets ShadowLog.stream, so nothing later writes to a closed file.
        ShadowLog.stream = new PrintStream(new FileOutputStream(logBuffer), true);
        try {
            bound();
        } finally {
            ShadowLog.stream.close();
            ShadowLog.stream = null;
        }
        // Calling run() rather than start() keeps the work on the test thread, so its files exist
        // when the asserts read them.
        new LOGThread("" + android.os.Process.myPid()).run();
        logBuffer.delete();
        // The file names carry today's date in yyyyMMdd form.
        String day = new SimpleDateFormat("yyyyMMdd", Locale.CHINESE).format(new Date());
        assertTrue(read(new File(Constant.LOG_PATH, "logcat_" + day + ".txt")).contains("type : BIND_CMD_REQUEST"));
        String uart = read(new File(Constant.LOG_PATH, "uart_" + day + ".txt"));
        assertTrue(uart.contains("write : send >") && uart.contains("receive >"));

        boolean[] finished = {false};
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The callback must already have run by the time sendLog returns.
        ProtocolUtils.getInstance().sendLog(screen, () -> finished[0] = true);
        assertTrue(finished[0]);
        // The mail intent sits inside a chooser. Its stream is a zip whose log/ entries for both
        // files must be non-empty.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        try (ZipFile zip = new ZipFile(((Uri) mail.getParcelableExtra(Intent.EXTRA_STREAM)).getPath())) {
            assertTrue(zip.getEntry("log/logcat_" + day + ".txt").getSize() > 0);
            assertTrue(zip.getEntry("log/uart_" + day + ".txt").getSize() > 0);
        }
    }
}
