/*
 * Pairs a validator name with its class name. Both are set once in the constructor and only read
 * afterwards; DefaultRPConfiguration.addValidator creates these pairs.
 */
package tle.framework.component.impl.rp.config;

/**
 * 設定ファイルに記載される、バリデータ名とそのクラス名の組です。
 */
public class ValidatorConfig {

	private String name;
	private String className;

	public ValidatorConfig(String name, String className) {
		this.name = name;
		this.className = className;
	}

	/**
	 * バリデータ名を取得します。
	 */
	public String getName() {
		return name;
	}

	/**
	 * バリデータのクラス名を取得します。
	 */
	public String getClassName() {
		return className;
	}
}
