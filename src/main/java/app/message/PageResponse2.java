/*
 * A protobuf-lite style wrapper that pairs a PageReply as field 1 with a Bundle3 as field 2, each
 * optional and nested as a length-delimited message. Both setters refuse null, while both getters
 * return the matching default instance when a field is unset, so callers never see the null that
 * marks absence. Writing, sizing and parsing handle page before items. Parsing routes a repeated
 * occurrence of either field through a builder made from the earlier value. Builder edits go
 * through the message's own setters after the inherited 〇8〇0 step.
 */
package app.message;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class PageResponse2 extends
		O0u3007ou3007.u3007u3007_2 implements
		com.google.protobuf.MessageLiteOrBuilder {

	public static final PageResponse2 defaultInstance;
	static {
		defaultInstance = new PageResponse2();
		defaultInstance.o8o0();
	}

	/**
	 * Null means absent; getPage falls back to PageReply.getDefaultValue().
	 */
	public PageReply page_;

	public static PageResponse2 parseFrom(O0u3007ou3007.u3007oO_2 data)
			throws InvalidProtocolBufferException {
		return (PageResponse2) O〇0O8Oo(defaultInstance, data);
	}

	/**
	 * A null argument throws NullPointerException instead of clearing the field.
	 */
	public final void setPage(PageReply value) {
		if (value == null) {
			throw new NullPointerException();
		}
		page_ = value;

	}

	/**
	 * Null means absent; getItems falls back to Bundle3.instance().
	 */
	public Bundle3 items_;

	public static PageResponse2 getDefaultInstance() {
		return defaultInstance;
	}

	public static Builder newBuilder() {
		return (Builder) defaultInstance.〇o0〇o0();
	}

	public final void setItems(Bundle3 val) {
		if (val == null) {
			throw new NullPointerException();
		}
		items_ = val;
	}

	public static final class Builder extends
			O0u3007ou3007.u3007u3007_2.u3007Ooo_2
			implements com.google.protobuf.MessageLiteOrBuilder {
		public Builder() {
			super(PageResponse2.getDefaultInstance());
		}

		public Builder setItems(Bundle3 val) {
			〇8〇0();
			((PageResponse2) this.〇00oOOo).setItems(val);
			return this;

		}

		/**
		 * Runs the inherited 〇8〇0 step first, then reuses setPage, so a null argument fails here
		 * too.
		 */
		public Builder setPage(PageReply value) {
			〇8〇0();
			((PageResponse2) this.〇00oOOo).setPage(value);

			return this;
		}
	}

	public PageReply getPage() {
		return page_ == null ? PageReply.getDefaultValue() : page_;

	}

	@Override
	public void 〇〇(CodedOutputStream output)
			throws CodedOutputStream.OutOfSpaceException {
		if (page_ != null) {
			// Page is written before items, the same order O8〇oO8〇88 adds their sizes and the
			// parser lists their tags.
			output.writeMessage(1, getPage());
		}
		if (items_ != null) {
			output.writeMessage(2, getItems());
		}
	}

	@Override
	public int O8〇oO8〇88() {
		// -1 marks the cached size as not yet computed; the first call stores the sum so later
		// calls skip the work.
		int size = OO〇8;
		if (size != -1) return size;
		size = 0;
		if (page_ != null) {
			size += CodedOutputStream
					.computeMessageSize(1, getPage());
		}
		if (items_ != null) {
			// Example: with only items set, the size is just the field-2 message size, and with
			// neither field set it is 0.
			size += CodedOutputStream
					.computeMessageSize(2, getItems());
		}

		OO〇8 = size;
		return size;
	}

	@Override
	public final Object O〇80Oo0O(O0u3007ou3007.u3007u3007_2.u3007O_2 method, Object arg0,
			Object arg1) {
		switch (method) {
		case IS_INITIALIZED:
			return defaultInstance;
		case VISIT: {
			O0u3007ou3007.u3007u3007_2.u3007ou30070Ou30070O_2 v = (O0u3007ou3007.u3007u3007_2.u3007ou30070Ou30070O_2) arg0;
			PageResponse2 o = (PageResponse2) arg1;
			// Each nested field is passed with its counterpart to the same visitor call, and the
			// result replaces the field.
			page_ = (PageReply) v.O8〇oO8〇88(page_, o.page_);
			items_ = (Bundle3) v.O8〇oO8〇88(items_, o.items_);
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
					// 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited PageReply.
					case 10: {
						O0u3007ou3007.u3007u3007_2.u3007Ooo_2 builder = null;
						if (page_ != null) {
							builder = (PageReply.Builder) page_.〇o0〇o0();
						}
						page_ = (PageReply) i.oo0〇OO〇O8(PageReply.getParser(), r);
						if (builder != null) {
							builder.o8o0(page_);
							page_ = (PageReply) builder.O〇o8ooOo〇();
						}
						break;
					}
					// 18 is field 2 with wire type 2 (2 << 3 | 2); Bundle3 exposes its parser as
					// parser() rather than getParser().
					case 18: {
						O0u3007ou3007.u3007u3007_2.u3007Ooo_2 subBuilder = null;
						if (items_ != null) {
							subBuilder = (Bundle3.Builder) items_.〇o0〇o0();
						}
						items_ = (Bundle3) i.oo0〇OO〇O8(Bundle3
								.parser(), r);
						if (subBuilder != null) {
							subBuilder.o8o0(items_);
							items_ = (Bundle3) subBuilder.O〇o8ooOo〇();
						}
						break;
					}
					default: {
						// Unknown tags go to the inherited OoO08o call, and a false result ends
						// the loop.
						if (!i.OoO08o(tag)) {
							done = true;
						}
						break;
					}
					}
				} catch (InvalidProtocolBufferException e) {
					// Parse errors are rethrown unchecked with this partly filled message
					// attached.
					throw new RuntimeException(e.setUnfinishedMessage(this));
				} catch (IOException e) {
					throw new RuntimeException(
							new InvalidProtocolBufferException(
									e.getMessage()).setUnfinishedMessage(this));
				}
			}
		}
		// Fall-through target of the stream case, which has no return, so parsing ends by
		// returning the default instance.
		case GET_DEFAULT_INSTANCE: {
			return defaultInstance;
		}
		case GET_PARSER: {
			com.google.protobuf.Parser parser = PageResponse2.parser;
			if (parser == null) {
				// Double-checked locking with the volatile field creates the parser only once
				// under concurrent first calls.
				synchronized (PageResponse2.class) {
					parser = PageResponse2.parser;
					if (parser == null) {
						parser = new O0u3007ou3007.u3007u3007_2.u3007O8_2(
								defaultInstance);
						PageResponse2.parser = parser;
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
			return new PageResponse2();
		}
		}
		throw new UnsupportedOperationException();
	}

	public static volatile com.google.protobuf.Parser parser;

	/**
	 * An unset items field yields Bundle3.instance(), so this getter does not return null.
	 */
	public Bundle3 getItems() {
		return items_ == null ? Bundle3.instance() : items_;
	}
}
