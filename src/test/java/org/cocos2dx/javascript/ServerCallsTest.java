/*
 * Runs the login and version checks against a local GameServer, pointing Consts.SERVER_URL at it
 * before each test and stopping it after. Answers arrive on a worker thread, so awaitEval and
 * awaitExit poll the main looper. The server's paths list records each request, and its fields
 * change what it answers.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.mmhy.mmsdk.MMSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Collections;

import server.GameServer;

public class ServerCallsTest extends GameTest {
    /**
     * Text of the toast the exit path shows; seeing it means the game has decided to quit.
     */
    private static final String EXIT = "当前网络不是很好，稍后在试 ！ ";
    private static final String LOGIN = "evalString: cc.plat.loginSucc()";
    // Takes connections and never answers; kept open so no late answer reaches a later test.
    private static ServerSocket sSilent;
    private GameServer mServer;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, read back with getPort.
        mServer = new GameServer(0, false, "2.0.0", "http://localhost/game.apk");
        // GameTest does not reset SERVER_URL, so every test here sets it afresh.
        Consts.SERVER_URL = "http://127.0.0.1:" + mServer.getPort();
    }

    @After
    public void stopServer() {
        mServer.stop();
    }

    private void awaitEval(final String eval) throws InterruptedException {
        await(10, () -> evals().contains(eval));
    }

    private void awaitExit() throws InterruptedException {
        // The clock stays, so exitGame's one-second task does not run.
        await(0, () -> EXIT.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void realNameClosedLogsIn() throws Exception {
        JSBridge.postRealName();
        awaitEval(LOGIN);
        assertEquals(Collections.singletonList("/realNameState"), mServer.paths);
        assertEquals(Collections.singletonList("logAction START_APP"), logs("GDTAction"));
        assertTrue(logs("MMSDK").contains("registered " + MMSDK.getUUID()));
    }

    @Test
    public void realNameOpenAsksForFormThenValidIdLogsInAndIsSaved() throws Exception {
        mServer.realNameOpen = true;
        JSBridge.postRealName();
        // With real-name open, the server's answer asks for the form and no login happens yet.
        awaitEval("evalString: cc.plat.showRealName()");
        assertFalse(evals().contains(LOGIN));

        JSBridge.checkRealName("张三", "11010519491231002x");
        idleFor(300);
        assertTrue(evals().contains(LOGIN));

        // A fresh instance reads the saved flag, so it logs in again with no form and no request.
        RealNameActivity again = new RealNameActivity();
        again.CreateData();
        again.onJudgeUserStatus();
        idleFor(300);
        assertEquals(2, Collections.frequency(evals(), LOGIN));
    }

    @Test
    public void wrongIdOrEmptyNameIsRefused() {
        // The cases are a wrong check character (the sum 167 needs 'X', not '1'), an empty name,
        // 17 characters, and a letter among the first 17.
        for (String[] entry : new String[][] {
                {"张三", "110105194912310021"}, {"", "11010519491231002X"},
                {"张三", "1101051949123100X"}, {"张三", "11010519491231A02X"}}) {
            ShadowToast.reset();
            JSBridge.checkRealName(entry[0], entry[1]);
            idleFor(300);
            assertEquals(Arrays.toString(entry), "请输入正确的姓名和身份证号", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(evals().contains(LOGIN));
    }

    @Test
    public void errorStatusOrServerDownExits() throws Exception {
        // The bad path makes the server answer with a non-2xx status, which must end the game just
        // like a dead server.
        Consts.SERVER_URL += "/none";
        JSBridge.postVersion();
        awaitExit();
        assertEquals(Collections.singletonList("/none/getVersion"), mServer.paths);
        // With the server stopped, the connection fails outright and takes the exception branch of
        // Axios.post.
        mServer.stop();
        ShadowToast.reset();
        JSBridge.postRealName();
        awaitExit();
    }

    @Test
    public void noNetworkSendsNoRequest() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        JSBridge.postRealName();
        // Without an active network no request is sent and no exit toast follows, even past the
        // 15-second limit.
        idleFor(16000);
        Thread.sleep(200);
        assertTrue(mServer.paths.isEmpty());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noAnswerIn15SecondsExits() throws Exception {
        if (sSilent == null) {
            sSilent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        }
        Consts.SERVER_URL = "http://127.0.0.1:" + sSilent.getLocalPort();
        JSBridge.postRealName();
        // The exit comes at 15000 ms of looper time with no such real delay, so the limit is
        // counted on the main looper's clock.
        idleFor(14900);
        assertNull(ShadowToast.getTextOfLatestToast());
        idleFor(100);
        assertEquals(EXIT, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void versionAsksTheServerThatTheConfigNamesThenOpensItsUrl() throws Exception {
        JSBridge.postVersion();
        awaitEval("evalString: cc.plat.chcekVersion(\"2.0.0\")");
        // Once the config sets androidIsWight true, the check goes to /getVersionConfig instead of
        // /getVersion.
        MMSDK.strConfig = "{\"androidIsWight\":true}";
        mServer.version = "2.0.1";
        JSBridge.postVersion();
        awaitEval("evalString: cc.plat.chcekVersion(\"2.0.1\")");
        assertEquals(Arrays.asList("/getVersion", "/getVersionConfig"), mServer.paths);

        // The download link is the url the server reported, opened with ACTION_VIEW.
        JSBridge.goToDownloadUrl();
        idle();
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://localhost/game.apk", intent.getDataString());
    }

    @Test
    public void versionWithoutUrlAnswersLocalVersionName() throws Exception {
        // With no url from the server, the script gets the local version name instead of the
        // server's.
        mServer.url = "";
        JSBridge.postVersion();
        awaitEval("evalString: cc.plat.chcekVersion(\"1.0.0\")");
    }
}
