package tle.framework.component.impl.rp.validator;

/**
 * Validator ＝ バリデータ（入力チェック）を規定するインタフェースです。<br>
 * 設定ファイルRPConfig.xmlでこのインタフェースを実装したクラスを指定することにより、バリデータを実装する事が出来ます。<br>
 */
public interface Validator {
	/**
	 * バリデータを実行します。
	 * @param values フォームパラメータ入力値が格納されています。
	 * @param constraint フォームパラメータの設定が格納されています。
	 * @return 入力内容を満たしていれば<code>true</code>を返して下さい。
	 */
	public boolean test(String[] values, String constraint);
}
