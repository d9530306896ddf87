/*
 * Base for the blob types: forwards the sealed flag to Node and keeps a fixed, publicly readable
 * tag.
 */
package app.blob;

import app.core.Node;

public abstract class TaggedBlob extends Node {

    public final String tag;

    public TaggedBlob(boolean sealed, String tag){
        super(sealed);
        this.tag=tag;
    }

    public String getTag(){
        return tag;
    }
}
