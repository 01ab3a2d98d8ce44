/*
 * Decodes an emsg box body from an ExoPlayer metadata buffer into a Metadata that holds one
 * EventMessage. It reads two null-terminated strings, then four unsigned 32-bit fields (timescale,
 * presentation delta, duration, id), and takes the rest of the bytes up to the limit as the
 * payload.
 */
package app.metadata;

import android.util.Log;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import com.google.android.exoplayer2.metadata.MetadataDecoder;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;

import java.nio.ByteBuffer;
import java.util.Arrays;

import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.util.Util;

/**
 * 解析emsg事件
 */

public final class EventMessageDecoder implements MetadataDecoder {

    @Override
    public Metadata decode(MetadataInputBuffer inputBuffer) {
        ByteBuffer buffer=inputBuffer.data;
        byte[] data = buffer.array();
        int size = buffer.limit();
        ParsableByteArray emsg = new ParsableByteArray(data, size);
        String schemeIdUri = emsg.readNullTerminatedString();
        // getClass() throws NullPointerException when the read gave null, which ends the decode
        // here.
        schemeIdUri.getClass();
        String value = emsg.readNullTerminatedString();
        value.getClass();
        long timescale = emsg.readUnsignedInt();
        long presentationTimeDelta = emsg.readUnsignedInt();
        // A non-zero delta is only logged and is never applied to the event.
        if (presentationTimeDelta != 0)
            Log.w("EventMessageDecoder","Ignoring non-zero presentation_time_delta: "+presentationTimeDelta);
        // The event duration in ms: ticks*1000/timescale, e.g. 90000 ticks at timescale 90000 gives 1000.
        long durationMs = Util.scaleLargeTimestamp(emsg.readUnsignedInt(),1000L,timescale);
        // The message id is passed on as read.
        long id = emsg.readUnsignedInt();
        // The payload runs from the read position to the limit and is copied, so later reuse of
        // the input buffer cannot change it; it is empty when no bytes remain.
        byte[] messageData = Arrays.copyOfRange(data, emsg.getPosition(), size);
        return new Metadata(
                new EventMessage(schemeIdUri, value, durationMs, id, messageData));
    }
}
