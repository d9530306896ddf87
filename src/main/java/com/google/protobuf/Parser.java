package com.google.protobuf;

/** Parses messages of one type. */
public interface Parser<T> {
    T parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException;
}
