/*
 * Runs AppActivity's cloud save calls as a signed-in player and checks them through the exact
 * scripts sent to onTapCloudSaveListCallback: create, list, update, download and the error
 * replies.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CloudSaveTest extends GameTestBase {

    /**
     * Group 1 is the file id and group 2 the uuid, as later calls use them; [^']+ ends each at the
     * next quote.
     */
    private static final Pattern CREATED =
            Pattern.compile("onTapCloudSaveListCallback\\('OnCreater', 200, '([^']+)', '([^']+)'\\);");

    @Before
    public void login() throws Exception {
        signIn("o1", "Wang");
        AppActivity.loginTapSdk();
    }

    /**
     * Waits until some script contains part, then returns the newest such script, since reduce
     * keeps the last one.
     */
    private String lastJs(String part) throws InterruptedException {
        idleUntil(() -> js().stream().anyMatch(script -> script.contains(part)));
        return js().stream().filter(script -> script.contains(part)).reduce((a, b) -> b).get();
    }

    @Test
    public void createListDownloadAndUpdateAnArchive() throws Exception {
        AppActivity.tapCloudSave("save", "level 3", "{\"level\":3}");
        Matcher created = CREATED.matcher(lastJs("'OnCreater'"));
        assertTrue(created.find());
        String fileId = created.group(1);
        String uuid = created.group(2);

        AppActivity.getTapCloudSaveArray();
        // The single list entry is uuid, fileId and a number; for the number, only that it is all
        // digits is checked.
        assertTrue(lastJs("'OnGetList'").matches(
                ".*'OnGetList', 200, '', '" + uuid + "," + fileId + ",\\d+'\\);"));

        AppActivity.updateArchive(uuid, "save", "level 4", "{\"level\":4}");
        idleUntil(() -> logs(AppActivity.TAG).contains("更新存档成功:"));

        File saved = new File(activity.getFilesDir(), "my_save.dat");
        // Filling my_save.dat with other text first shows that the download overwrites the local
        // file with the archive's content.
        Files.write(saved.toPath(), "stale".getBytes(StandardCharsets.UTF_8));
        AppActivity.downloadArchive(uuid, fileId);
        assertEquals("window.sdk_ctr.onTapCloudSaveListCallback('OnDownload', 200, 'Success', '{\"level\":4}');",
                lastJs("'OnDownload'"));
        assertEquals("{\"level\":4}", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void unknownArchiveReachesTheErrorCallback() throws Exception {
        AppActivity.getTapCloudSaveArray();
        // With no archives, the list reply uses code -1 and empty strings.
        assertTrue(lastJs("'OnGetList'").endsWith("'OnGetList', -1, '', '');"));

        AppActivity.downloadArchive("missing", "missing");
        assertEquals("window.sdk_ctr.onTapCloudSaveListCallback('处理请求错误', 404, 'archive not found: missing', 'null');",
                lastJs("处理请求错误"));
    }
}
