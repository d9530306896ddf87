/*
 * Serialises a Message2 tree to protobuf bytes with one encoder that is built once. Each model
 * class is registered with a lambda mapping its getters to field tags. When a field holds another
 * model object or a list of them, the encoder recurses through the encoder registered for that
 * element's class.
 */
package app.encoder;

import app.msgqueue.model.Batch;
import app.msgqueue.model.DropRecord;
import app.msgqueue.model.Envelope;
import app.msgqueue.model.Interval;
import app.msgqueue.model.Message2;
import app.msgqueue.model.Quota;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.ProtobufEncoder;

/**
 * Encodes a Message2 and the model objects under it in protocol buffer wire format, through the
 * proto encoder of firebase-encoders-proto. Fields at their default (0, "", null, empty list) are
 * not written.
 */
public final class MessageEncoder {
    /**
     * Built at class initialisation and shared by every encode call. Registering a class twice or
     * leaving a nested class unregistered would change or break the output for that type.
     */
    private static final ProtobufEncoder ENCODER = ProtobufEncoder.builder()
            .registerEncoder(Message2.class, (Message2 m, ObjectEncoderContext ctx) -> {
                ctx.add(field("interval", 1), m.getInterval());
                ctx.add(field("batches", 2), m.getBatches());
                ctx.add(field("envelope", 3), m.getEnvelope());
                // Tags 1 to 4 are the wire numbers a decoder must use; the names serve only as
                // descriptor labels.
                ctx.add(field("tag", 4), m.getTag());
            })
            .registerEncoder(Interval.class, (Interval i, ObjectEncoderContext ctx) -> {
                ctx.add(field("startMs", 1), i.getStartMs());
                ctx.add(field("endMs", 2), i.getEndMs());
            })
            .registerEncoder(Batch.class, (Batch b, ObjectEncoderContext ctx) -> {
                ctx.add(field("name", 1), b.getName());
                ctx.add(field("items", 2), b.getItems());
            })
            .registerEncoder(DropRecord.class, (DropRecord d, ObjectEncoderContext ctx) -> {
                ctx.add(field("messageId", 1), d.getMessageId());
                // Tag 2 is not used for DropRecord. The reason goes out as its getCode() number,
                // so a null reason throws NullPointerException here.
                ctx.add(field("reason", 3), d.getReason().getCode());
            })
            .registerEncoder(Envelope.class,
                    (Envelope e, ObjectEncoderContext ctx) -> ctx.add(field("quota", 1), e.getQuota()))
            .registerEncoder(Quota.class, (Quota q, ObjectEncoderContext ctx) -> {
                ctx.add(field("maxBytes", 1), q.getMaxBytes());
                ctx.add(field("maxCount", 2), q.getMaxCount());
            })
            .build();

    private MessageEncoder() {
    }

    public static byte[] encode(Message2 message) {
        return ENCODER.encode(message);
    }

    /**
     * Makes a fresh descriptor on each call. Only the tag from the AtProtobuf property reaches the
     * wire.
     */
    private static FieldDescriptor field(String name, int tag) {
        return FieldDescriptor.builder(name).withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }
}
