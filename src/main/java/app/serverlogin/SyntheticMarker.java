package app.serverlogin;

/* synthetic classes */
public abstract class SyntheticMarker {

}
