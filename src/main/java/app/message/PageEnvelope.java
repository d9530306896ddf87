/*
 * Holds one optional Metadata value as field 2 of a protobuf-lite style message and converts it to
 * and from the wire format. Writing and sizing both skip the field when info_ is null, and reading
 * fills it from tag 18, so an absent field and a null field are the same state. A single default
 * instance, built at class load, backs getDefaultInstance, emptyInstance and the lazily created
 * parser. The dispatch method O〇80Oo0O answers each lifecycle request the base class makes.
 */
package app.message;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class PageEnvelope
		extends
		O0u3007ou3007.u3007u3007_2 implements
		com.google.protobuf.MessageLiteOrBuilder {

	public static final PageEnvelope defaultInstance;
	static {
		defaultInstance = new PageEnvelope();
		defaultInstance.o8o0();
	}

	/**
	 * Null means the field is absent; getInfo hides this by returning Metadata's default instance,
	 * so callers of the getter never see null.
	 */
	public Metadata info_;

	public static PageEnvelope getDefaultInstance() {
		return defaultInstance;
	}

	public Metadata getInfo() {
		return info_ == null ? Metadata.getDefaultInstance() : info_;

	}

	public final static class Builder extends
			O0u3007ou3007.u3007u3007_2.u3007Ooo_2 implements
			com.google.protobuf.MessageLiteOrBuilder {

		public Builder() {
			super(PageEnvelope.getDefaultInstance());
		}
	}

	public static com.google.protobuf.Parser getParser() {
		return defaultInstance.O〇〇〇o();
	}

	@Override
	public int O8〇oO8〇88() {
		// Cached size from an earlier call, where -1 means not yet computed, so the first call
		// does the work and later calls return the stored value.
		int size = OO〇8;
		if (size != -1) {
			return size;
		}
		size = 0;
		if (info_ != null) {
			// Field number 2 with a length prefix; an absent field adds nothing, so an empty
			// envelope sizes to 0.
			size += CodedOutputStream
					.computeMessageSize(2, getInfo());
		}

		OO〇8 = size;
		return size;
	}

	public static PageEnvelope emptyInstance() {
		return defaultInstance;
	}

	@Override
	public void 〇〇(CodedOutputStream output)
			throws CodedOutputStream.OutOfSpaceException {
		if (info_ != null) {
			output.writeMessage(2, getInfo());
		}
	}

	@Override
	public final Object O〇80Oo0O(O0u3007ou3007.u3007u3007_2.u3007O_2 method, Object arg0,
			Object arg1) {
		switch (method) {
		case IS_INITIALIZED:
			return defaultInstance;
		case VISIT: {
			O0u3007ou3007.u3007u3007_2.u3007ou30070Ou30070O_2 v = (O0u3007ou3007.u3007u3007_2.u3007ou30070Ou30070O_2) arg0;
			PageEnvelope o = (PageEnvelope) arg1;
			info_ = (Metadata) v.O8〇oO8〇88(info_, o.info_);
			O0u3007ou3007.u3007u3007_2.Oo0_2 marker = O0u3007ou3007.u3007u3007_2.Oo0_2.O8〇oO8〇88;
			return this;
		}

		case MERGE_FROM_STREAM: {
			O0u3007ou3007.Oo0_2 i = (O0u3007ou3007.Oo0_2) arg0;
			com.google.protobuf.ExtensionRegistryLite r = (com.google.protobuf.ExtensionRegistryLite) arg1;
			boolean done = false;
			while (!done) {
				try {
					int tag = i.〇O8O00oo〇();
					switch (tag) {
					case 0:
						done = true;
						break;
					// 18 is field 2 with wire type 2 (2 << 3 | 2), the length-delimited form a
					// nested message uses.
					case 18: {
						O0u3007ou3007.u3007u3007_2.u3007Ooo_2 builder = null;

						// If a value was already read earlier in the stream, the new one is passed
						// through a builder made from that earlier value instead of being stored
						// directly.
						if (info_ != null) {
							builder = (Metadata.Builder) info_.〇o0〇o0();
						}
						info_ = (Metadata) i.oo0〇OO〇O8(Metadata.getParser(), r);
						if (builder != null) {
							builder.o8o0(info_);
							info_ = (Metadata) builder.O〇o8ooOo〇();
						}
						break;
					}
					default: {
						// Unknown tags go to the inherited OoO08o call, and a false result ends
						// the loop just like tag 0.
						if (!i.OoO08o(tag)) {
							done = true;
						}
						break;
					}
					}
				} catch (InvalidProtocolBufferException e) {
					throw new RuntimeException(e.setUnfinishedMessage(this));
				} catch (IOException e) {
					// Plain I/O failures are converted into a protocol exception that carries this
					// partly filled message, the same shape as the branch above.
					throw new RuntimeException(
							new InvalidProtocolBufferException(
									e.getMessage()).setUnfinishedMessage(this));
				}
			}
		}
		// The stream case has no return, so once its loop ends, control falls into this case and
		// returns the default instance.
		case GET_DEFAULT_INSTANCE: {
			return defaultInstance;
		}
		case GET_PARSER: {
			com.google.protobuf.Parser parser = PageEnvelope.parser;
			if (parser == null) {
				// Double-checked locking on the class, together with the volatile field, creates
				// at most one parser even when several threads make the first request at once.
				synchronized (PageEnvelope.class) {
					parser = PageEnvelope.parser;
					if (parser == null) {
						parser = new O0u3007ou3007.u3007u3007_2.u3007O8_2(
								defaultInstance);
						PageEnvelope.parser = parser;
					}
				}
			}
			return parser;
		}
		case NEW_BUILDER: {
			return new Builder();
		}
		case MAKE_IMMUTABLE: {
			return null;
		}
		case NEW_MUTABLE_INSTANCE: {
			return new PageEnvelope();
		}
		}
		throw new UnsupportedOperationException();
	}

	public static volatile com.google.protobuf.Parser parser;
}
