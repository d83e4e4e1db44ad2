package tle.framework.component.impl.uicreator.config;

import java.io.File;
import java.io.IOException;

import org.apache.commons.digester.Digester;
import org.apache.commons.digester.xmlrules.DigesterLoader;
import org.xml.sax.SAXException;

/**
 * 設定ファイル（UIConfiguration.xml）を読み込み、各種設定情報を格納した
 * UIConfigurationクラスを生成するクラスです。
 */
public class UIConfigurationDigester {

	/**
	 * Shared by all calls and built once from the rule resource in initDigester.
	 */
	private static volatile Digester digester = null;
	/**
	 * 設定ファイルを読み込んで、設定情報をUIConfigurationクラスに格納して返します。
	 *
	 * @param filePath ファイルパス
	 * @return UIConfiguration 設定情報を格納したクラス
	 * @throws IOException
	 * @throws SAXException
	 */
	public static UIConfiguration create(String filePath) throws IOException, SAXException {
		// The first call builds the Digester, and later calls reuse it.
		if (digester == null) {
			initDigester();
		}

		// The cast fails with ClassCastException if the rules produce any other root object.
		return (UIConfiguration) digester.parse(new File(filePath));
	}

	private static void initDigester() {
		// The inner null check makes sure only the first thread to get here builds the Digester.
		synchronized (UIConfigurationDigester.class) {
			if (digester == null) {
				// ルールを記述したxmlファイルに対するURLを取得
				java.net.URL url =
					UIConfigurationDigester.class.getClassLoader().getResource("tle/framework/component/impl/uicreator/config/UIConfiguration.rule.xml");

				// ルールからDigesterオブジェクトを作成
				digester = DigesterLoader.createDigester(url);
			}
		}
	}
}
