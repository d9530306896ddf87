package com.google.protobuf;

/** Marks messages and their builders. */
public interface MessageLiteOrBuilder {
}
