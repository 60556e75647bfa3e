/*
 * Provides the module's string lowercased with Locale.ROOT, so the result does not depend on the
 * device language; a null source value throws before the check.
 */
package unnamed;

import java.util.Locale;

public final class LowercaseStringProvider implements Provider {
	public final StringModule source;

	public LowercaseStringProvider(StringModule source2) {
		this.source = source2;
	}

	@Override
	public final Object get() {
		String lowered = source.value.toLowerCase(Locale.ROOT);
		Utils.checkNotNull(lowered, "Cannot return null from a non-@Nullable @Provides method");
		return lowered;
	}
}
