package app.net.callback;

// Connectivity flags of a network.
public class NetworkState {
    //indicates whether a network connection is available
    public boolean connected;

     //indicates whether network connectivity has been validated
    public boolean validated;

     //indicates whether the network is metered
    public boolean metered;

     //indicates whether the device is not roaming
    public boolean notRoaming;


    /**
     * The homeNetwork argument is stored as notRoaming, so passing true means the device is not
     * roaming.
     */
    public NetworkState(boolean connected, boolean validated, boolean metered, boolean homeNetwork) {
        this.connected = connected;
        this.validated = validated;
        this.metered = metered;
        this.notRoaming = homeNetwork;
    }

    /** @see #connected */
    public boolean getConnected(){
        return connected;
    }

    /** @see #validated */
    public boolean getValidated() {
        return validated;
    }

    /** @see #metered */
    public boolean getMetered(){
        return metered;
    }

    /** @see #notRoaming */
    public boolean getNotRoaming(){
        return notRoaming;
    }

    @Override
    public boolean equals(Object obj){
        if (this == obj) return true;
        // The instanceof check also rejects null.
        if (!(obj instanceof NetworkState)) return false;
        NetworkState objState = (NetworkState) obj;
        return (this.connected == objState.connected
                && this.validated == objState.validated
                && this.metered == objState.metered
                && this.notRoaming == objState.notRoaming);
    }

    /**
     * Each flag sets its own hex digit (0x1, 0x10, 0x100, 0x1000), so the 16 states never collide.
     * For example, connected and metered give 1 + 256 = 257. It hashes the same four fields that
     * equals compares.
     */
    @Override
    public int hashCode(){
        // Simple packing of values into bitfield
        int hashCode =
                (connected?1:0)
                +(validated?16:0)
                +(metered?256:0)
                +(notRoaming?4096:0);

        return hashCode;
    }

    @Override
    public String toString(){
        return String.format(
                "[ Connected=%b Validated=%b Metered=%b NotRoaming=%b ]",
                connected, validated, metered, notRoaming);
    }
}
