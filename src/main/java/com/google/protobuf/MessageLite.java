package com.google.protobuf;

/** A message that can write itself in wire format. */
public interface MessageLite extends MessageLiteOrBuilder {
    /** Writes to a flat array, which fails only when the array is too small. */
    void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException;

    int getSerializedSize();
}
