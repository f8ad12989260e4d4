/*
 * Reads the favorites file that VersionedListWriter produces and stores the result in the shared
 * ObjectRef. It skips the leading type byte, then reads the string list as a set, which drops
 * duplicates. A nil list gives an empty set.
 */
package app.backup;

import kotlin.collections.EmptySet;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import java.util.List;
import app.common.MsgpackReader;

public final class ReadResultHandler extends Lambda implements Function1 {
	public final ObjectRef<StringSetHolder> result;

	@Override
	public Object invoke(Object obj) {
		MsgpackReader readContext = (MsgpackReader) obj;
		readContext.readByte();
		ObjectRef<StringSetHolder> ref = this.result;
		List<String> listStrings = readContext.readStrings();
		ref.element = new StringSetHolder(listStrings != null ? CollectionsKt.toSet(listStrings) : EmptySet.INSTANCE);
		return Unit.INSTANCE;
	}

	public ReadResultHandler(ObjectRef<StringSetHolder> result) {
		super(1);
		this.result = result;
	}
}
