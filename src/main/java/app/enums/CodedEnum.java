package app.enums;

/** An enum with a fixed number for each constant, as written on the wire. */
public interface CodedEnum {
    int getCode();
}
