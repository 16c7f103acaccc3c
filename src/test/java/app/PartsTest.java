/*
 * Robolectric unit tests for small pieces: an ad event forwarder, two reveal animation listeners,
 * MiscHelpers methods that build text, log, write content values and binders, and task creation.
 * Each test builds its inputs directly and checks returned values, captured calls or the shadow
 * log.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import app.ads.adapter.AdEventForwarder;
import app.ads.sdk.internal.AdBundleListener;
import app.util.MiscHelpers;

import c.c.b.a.e.a.QZ;
import c.c.b.a.e.a.Yu;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FullRevealOnEndListener;
import com.google.android.material.transformation.InvalidateOnUpdateListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    @Test
    public void adEventHandsTheSourceBundleToTheListenerOnlyWhenBothAreSet() {
        AbstractAdViewAdapter adapter = new AbstractAdViewAdapter() {
        };
        AdEventForwarder forwarder = new AdEventForwarder(adapter);
        Bundle extras = new Bundle();
        List<Bundle> received = new ArrayList<>();
        // The listener records every bundle it gets, so received.size() counts the deliveries.
        adapter.bundleListener = (AdBundleListener) received::add;
        forwarder.onAdEvent();
        assertTrue(received.isEmpty());

        adapter.adSource = new AbstractAdViewAdapter.AdSource(() -> extras);
        forwarder.onAdEvent();
        assertEquals(1, received.size());
        // The very Bundle the source supplies is handed on, as assertSame shows.
        assertSame(extras, received.get(0));

        adapter.bundleListener = null;
        // Removing the listener stops delivery even though a source is now set, so the count stays
        // at 1.
        forwarder.onAdEvent();
        assertEquals(1, received.size());
    }

    @Test
    public void revealListenersRedrawEachFrameAndOpenFullyAtTheEnd() {
        View view = new View(RuntimeEnvironment.getApplication());
        // Cleared first so the check below sees only the listener's invalidate, not one made while
        // the view was built.
        shadowOf(view).clearWasInvalidated();
        new InvalidateOnUpdateListener(null, view).onAnimationUpdate(ValueAnimator.ofFloat(0f, 1f));
        assertTrue(shadowOf(view).wasInvalidated());

        List<CircularRevealWidget.RevealInfo> handedBack = new ArrayList<>();
        CircularRevealFrameLayout reveal = new CircularRevealFrameLayout(RuntimeEnvironment.getApplication()) {
            @Override
            public void setRevealInfo(CircularRevealWidget.RevealInfo revealInfo) {
                handedBack.add(revealInfo);
                super.setRevealInfo(revealInfo);
            }
        };
        // This call is handedBack[0]; the listener's own call becomes handedBack[1].
        reveal.setRevealInfo(new CircularRevealWidget.RevealInfo(5f, 5f, 2f));
        new FullRevealOnEndListener(null, reveal).onAnimationEnd(ValueAnimator.ofFloat(0f, 1f));
        assertEquals(Float.MAX_VALUE, handedBack.get(1).radius, 0f);
        assertEquals(5f, handedBack.get(1).centerX, 0f);
    }

    @Test
    public void textHelpersBuildWhatTheirCommentsSay() {
        // "123" is three characters, plus 2 gives 5; null counts as the four characters of "null",
        // plus 0 gives 4.
        assertEquals(5, MiscHelpers.textLengthPlus(123, 2));
        assertEquals(4, MiscHelpers.textLengthPlus(null, 0));
        assertEquals("id42", MiscHelpers.concatWithIntSuffix(1, "id", 42));
        StringBuilder builder = new StringBuilder("x");
        // Pieces are appended to "x" in argument order: 3, ":", SECONDS and ',' give
        // "x3:SECONDS,".
        assertEquals("x3:SECONDS,", MiscHelpers.appendEnumDetail(builder, 3, ":", TimeUnit.SECONDS, ','));
        Object value = new Object();
        StringBuilder identity = new StringBuilder();
        MiscHelpers.appendObjectIdentity(Object.class, identity, '@', value, "!");
        // The result is the object's own toString text followed by the suffix.
        assertEquals(value + "!", identity.toString());
        MiscHelpers.logValue("p", null, "helpers");
        // The prefix and the null value are joined as "p" + "null" and logged at VERBOSE under the
        // given tag.
        assertEquals("pnull", ShadowLog.getLogsForTag("helpers").get(0).msg);
        assertEquals(Log.VERBOSE, ShadowLog.getLogsForTag("helpers").get(0).type);
    }

    @Test
    public void rowInsertWritesTheRowAndHandsBackFreshValues() {
        // A database in memory, since create gets no path.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE T (k TEXT, n INTEGER)");
        ContentValues values = new ContentValues();
        // Puts k = "text" and n = 7; the last argument names the key for the number.
        MiscHelpers.putTwoValues(values, "k", "text", 7, "n");
        ContentValues next = MiscHelpers.insertValues(db, "T", null, values);
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "T", "k = ? AND n = ?", new String[]{"text", "7"}));
        // The returned ContentValues is a new empty one, while the values passed in keep both
        // entries.
        assertEquals(0, next.size());
        assertEquals(2, values.size());
        // Both keys are "k" here, so the number written second replaces "text" and get("k") gives
        // 9.
        MiscHelpers.putTwoValues(values, "k", "text", 9, "k");
        assertEquals(9, values.get("k"));
    }

    @Test
    public void remoteErrorIsLoggedAndReturnedBare() {
        Throwable cause = new IllegalStateException("down");
        RemoteException error = MiscHelpers.remoteError("call failed", cause);
        // The returned exception carries no message; the text and the cause go only to the log.
        assertNull(error.getMessage());
        boolean logged = false;
        // Every log entry is searched, since the test does not fix the tag the helper uses.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            logged |= item.msg.equals("call failed") && item.throwable == cause;
        }
        assertTrue(logged);
    }

    @Test
    public void binderIsWrittenToACallAndReadBackFromAParcel() {
        ObjectWrapper<String> wrapped = (ObjectWrapper<String>) ObjectWrapper.wrap("payload");
        List<Object> call = new ArrayList<>();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Throws unless the data parcel opens with the "remote" interface token, so the
                // helper must write that token before the binder.
                data.enforceInterface("remote");
                call.add(code);
                call.add(data.readStrongBinder());
                return true;
            }
        };
        MiscHelpers.writeInterface(new QZ(remote, "remote"), wrapped, 7);
        assertEquals(7, call.get(0));
        // The wrapper's own binder is what travels in the call.
        assertSame(wrapped.asBinder(), call.get(1));

        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(wrapped.asBinder());
        parcel.setDataPosition(0);
        assertEquals("payload", ObjectWrapper.unwrap(MiscHelpers.readInterface(parcel)));
    }

    @Test
    public void createdTaskRunsOnItsExecutorUnderItsTag() {
        List<Runnable> ran = new ArrayList<>();
        // This executor records each runnable and runs it at once on the calling thread, so by the
        // asserts below the task has run exactly once and logged its value under "task".
        Yu task = MiscHelpers.createTask("value", runnable -> {
            ran.add(runnable);
            runnable.run();
        }, "task");
        assertEquals("value", task.value);
        assertEquals(1, ran.size());
        assertEquals("value", ShadowLog.getLogsForTag("task").get(0).msg);
    }
}
