/*
 * Registers boolean config flags with their defaults when the class loads and exposes some of them
 * as static fields.
 */
package unnamed;

public final class GadsFlags {
	public static Flag<Boolean> redButtonFlag = Flag.define("gads:adapter_initialization:red_button", Boolean.valueOf(false));
	public static Flag<Boolean> dynamicModuleFlag;
	public static Flag<Boolean> failInvalidSizeFlag;

	static {
		Flag.define("gads:ad_serving:enabled", Boolean.valueOf(true));
		failInvalidSizeFlag = Flag.define("gads:adaptive_banner:fail_invalid_ad_size", Boolean.valueOf(true));
		dynamicModuleFlag = Flag.define("gads:sdk_use_dynamic_module", Boolean.valueOf(true));
	}
}
