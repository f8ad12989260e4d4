package app.backup;

import collections.EmptySet;
import collections.ListUtils;
import core.Unit;
import functions.Function1;
import internal.LambdaBase;
import internal.Ref;
import java.util.List;
import storage.ReadContext;

public final class ReadResultHandler extends LambdaBase implements Function1 {
	public final Ref<StringSetHolder> result;

	@Override
	public Object invoke(Object obj) {
		ReadContext readContext = (ReadContext) obj;
		// The leading byte is read only to step past it. Its value is not used.
		readContext.readByte();
		Ref<StringSetHolder> ref = this.result;
		List<String> listStrings = readContext.readStrings();
		// A null string list becomes an empty set, never null.
		ref.value = new StringSetHolder(listStrings != null ? ListUtils.toList(listStrings) : EmptySet.INSTANCE);
		return Unit.INSTANCE;
	}

	public ReadResultHandler(Ref<StringSetHolder> result) {
		super(1);
		this.result = result;
	}
}
