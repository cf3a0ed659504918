/*
 * Each fragment is driven directly under Robolectric without a coroutine runtime. Slots are taken
 * and freed against new flow objects, and suspend frames are resumed by calling invokeSuspend by
 * hand. QueueChannel serves as both the source channel and the producer scope. Work posted to the
 * main Looper runs only when the test idles it. The referrer test plays the remote service with a
 * local Binder that checks the request and writes the reply.
 */
package com.torbetec.convertor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import app.location.LocationManagerFunction;
import app.parcel.AppSetIdKeys;
import app.parcel.StringIntParcelable;
import app.referrer.InstallReferrerProxy;
import io.appmetrica.analytics.location.impl.r;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowKt;

/** The bundled library fragments: flow slots and frames, executors, location, referrer, parcels. */
@RunWith(RobolectricTestRunner.class)
public class LibraryFragmentsTest {

    /**
     * Identity marker returned by a frame or emit that suspended.
     */
    static final Object SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;

    @Test
    public void slotsAllocateOnceAndFree() {
        c3.StateFlowSlot state = new c3.StateFlowSlot();
        c3.StateFlowImpl stateFlow = new c3.StateFlowImpl();
        assertTrue(state.allocateLocked(stateFlow));
        // A taken slot refuses a second allocate. Freeing it returns the shared empty array, so no
        // waiting collectors need resuming, and leaves the slot free to take again.
        assertFalse(state.allocateLocked(stateFlow));
        assertSame(AbstractSharedFlowKt.EMPTY_RESUMES, state.freeLocked(stateFlow));
        assertTrue(state.allocateLocked(stateFlow));

        c3.SharedFlowImpl shared = new c3.SharedFlowImpl();
        // With replayIndex 3 and minCollectorIndex 5, the slot must start at 3 and lower the
        // flow's minimum to 3.
        shared.replayIndex = 3;
        shared.minCollectorIndex = 5;
        c3.SharedFlowSlot slot = new c3.SharedFlowSlot();
        assertTrue(slot.allocateLocked(shared));
        assertEquals(3, slot.index);
        assertEquals(3, shared.minCollectorIndex);
        assertFalse(slot.allocateLocked(shared));
        slot.freeLocked(shared);
        assertEquals(-1, slot.index);
        assertTrue(slot.allocateLocked(shared));
    }

    @Test
    public void sharingStartedPrintsWhichStartItIs() {
        assertEquals("SharingStarted.Eagerly", c3.SharingStartedCompanion.EAGERLY.toString());
    }

    @Test
    public void channelFlowHandsOutOrDrainsItsChannel() {
        b3.QueueChannel channel = new b3.QueueChannel();
        c3.ChannelAsFlow flow = new c3.ChannelAsFlow(channel);
        // With a null scope, produceImpl still returns the wrapped channel itself, and the flow
        // from dropChannelOperators does the same.
        assertSame(channel, flow.produceImpl(null));
        assertSame(channel, ((c3.ChannelAsFlow) flow.dropChannelOperators()).produceImpl(null));

        channel.send("a");
        channel.send("b");
        List<Object> got = new ArrayList<>();
        // collect emits the queued values in order, a then b, and returns Unit once poll finds the
        // queue empty.
        assertSame(Unit.INSTANCE, flow.collect((value, frame) -> got.add(value), null));
        assertEquals(List.of("a", "b"), got);

        // A suspended emit is passed on as it is, and the channel keeps the rest.
        channel.send("c");
        channel.send("d");
        // The first emit takes c and returns the marker, so collect returns it straight away and d
        // stays queued.
        assertSame(SUSPENDED, flow.collect((value, frame) -> SUSPENDED, null));
        assertEquals("d", channel.poll());

        channel.send("e");
        b3.QueueChannel scope = new b3.QueueChannel();
        // collectTo moves the queued e into the given scope, here a second QueueChannel, and
        // finishes with Unit.
        assertSame(Unit.INSTANCE, flow.collectTo(scope, null));
        assertEquals("e", scope.poll());
    }

    @Test
    public void framesMarkAResumeAndCallBack() {
        List<Object> calls = new ArrayList<>();
        c3.SinkFrame sink = new c3.SinkFrame((value, frame) -> calls.add(frame), null);
        // SinkFrame resumes by calling its callback with itself as the frame, and returns the
        // callback's result, here true from List.add.
        assertEquals(true, sink.invokeSuspend("r"));
        c3.CollectToFrame send = new c3.CollectToFrame((scope, frame) -> calls.add(frame), null);
        c3.EmitFrame emit = new c3.EmitFrame((value, frame) -> calls.add(frame), null);
        c3.SavingEmitFrame emitAgain =
            new c3.SavingEmitFrame((value, frame) -> calls.add(frame), null);
        send.invokeSuspend("r");
        emit.invokeSuspend("r");
        emitAgain.invokeSuspend("r");
        assertEquals(List.of(sink, send, emit, emitAgain), calls);
        assertEquals("r", sink.result);
        assertEquals("r", send.result);
        assertEquals("r", emit.result);
        assertEquals("r", emitAgain.result);
        // Resuming stores the result and sets the sign bit of label, the same mark
        // FlowInternals.emitAll tests to tell a resumed frame from a new call.
        assertTrue(sink.label < 0 && send.label < 0 && emit.label < 0 && emitAgain.label < 0);

        c3.SharedFlowCollectFrame shared =
            new c3.SharedFlowCollectFrame(new c3.SharedFlowImpl(), null);
        c3.StateFlowCollectFrame state = new c3.StateFlowCollectFrame(new c3.StateFlowImpl(), null);
        // Collect frames of new shared and state flows suspend when resumed, yet still mark their
        // label negative.
        assertSame(SUSPENDED, shared.invokeSuspend("r"));
        assertSame(SUSPENDED, state.invokeSuspend("r"));
        assertTrue(shared.label < 0 && state.label < 0);

        // A resumed drain goes on with the collector and channel its frame kept.
        c3.EmitAllFrame drain = new c3.EmitAllFrame(null);
        drain.collector = (value, frame) -> calls.add(value);
        b3.QueueChannel channel = new b3.QueueChannel();
        channel.send("x");
        drain.channel = channel;
        // emitAll reuses the frame's collector and channel only if its label arrives with the sign
        // bit set; otherwise it builds a new frame from its arguments.
        assertSame(Unit.INSTANCE, drain.invokeSuspend("r"));
        assertEquals("r", drain.result);
        assertEquals("x", calls.get(calls.size() - 1));
    }

    @Test
    public void executorsAndLocationFunctionDispatchByKind() throws Exception {
        BlockingQueue<Thread> ran = new ArrayBlockingQueue<>(2);
        // Kind 0 runs the task on another thread, which the poll waits up to five seconds for.
        new c2.TaskDispatcher(0, () -> ran.add(Thread.currentThread())).run();
        assertNotEquals(Looper.getMainLooper().getThread(), ran.poll(5, TimeUnit.SECONDS));
        // Kind 1 posts to the main Looper, so the task has run only after the looper is idled.
        new c2.TaskDispatcher(1, () -> ran.add(Thread.currentThread())).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Looper.getMainLooper().getThread(), ran.poll());

        Context context = RuntimeEnvironment.getApplication();
        LocationManager manager =
            (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        LocationListener listener = location -> { };
        r receiver = new r(context, Looper.getMainLooper(), null, listener);
        // Mode 1 should register the listener for passive updates; mode 0 should remove it from
        // every provider.
        new LocationManagerFunction(receiver, 1).apply(manager);
        assertEquals(List.of(listener),
            shadowOf(manager).getLocationUpdateListeners(LocationManager.PASSIVE_PROVIDER));
        new LocationManagerFunction(receiver, 0).apply(manager);
        assertEquals(List.of(), shadowOf(manager).getLocationUpdateListeners());
    }

    @Test
    public void installReferrerProxySendsABundleAndReadsTheReply() throws Exception {
        Bundle[] reply = {null};
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel out, int flags) {
                // The proxy must write the service's interface token, then 1 to say a bundle
                // follows, then the request bundle itself.
                data.enforceInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                assertEquals(1, data.readInt());
                Bundle asked = Bundle.CREATOR.createFromParcel(data);
                // Every reply starts with the no-exception header; a 0 flag means no bundle
                // follows, which the proxy turns into null.
                out.writeNoException();
                if (reply[0] == null) {
                    out.writeInt(0);
                    return true;
                }
                // Echoing the asked package shows the request bundle reached the service.
                reply[0].putString("asked", asked.getString("package_name"));
                out.writeInt(1);
                reply[0].writeToParcel(out, 0);
                return true;
            }
        };
        Bundle request = new Bundle();
        request.putString("package_name", "com.torbetec.convertor");
        InstallReferrerProxy proxy = new InstallReferrerProxy(service);
        assertNull(proxy.getReferrer(request));

        reply[0] = new Bundle();
        reply[0].putString("install_referrer", "utm_source=test");
        Bundle got = proxy.getReferrer(request);
        assertEquals("utm_source=test", got.getString("install_referrer"));
        assertEquals("com.torbetec.convertor", got.getString("asked"));
    }

    @Test
    public void stringIntParcelableReadsBackThroughItsCreator() {
        Parcel parcel = Parcel.obtain();
        new StringIntParcelable("литры", 42).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        StringIntParcelable back = (StringIntParcelable) StringIntParcelable.CREATOR.createFromParcel(parcel);
        assertEquals("литры", back.text);
        assertEquals(42, back.number);
        // A position equal to the size shows the creator read exactly the bytes written, in the
        // same order, with none left over.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
    }

    @Test
    public void appSetIdKeysListsItsOneFeature() {
        assertArrayEquals(new Object[]{AppSetIdKeys.appSetId}, AppSetIdKeys.all);
        assertEquals("app_set_id", AppSetIdKeys.appSetId.name);
    }
}
