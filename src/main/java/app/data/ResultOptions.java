/*
 * Empty abstract type, used only as a parameter of a CertificateResult constructor that ignores
 * it.
 */
package app.data;

public abstract class ResultOptions {}
