/*
 * Empty abstract subclass of the stub; concrete callbacks extend it and supply onAuthResult.
 */
package app.signin;

public abstract class SignInCallbacksBase extends SignInCallbacksStub {}
