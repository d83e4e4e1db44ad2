/*
 * Settings for one view: its id, the path to forward to, named string values, and a reference back
 * to the view set that holds it. The setters and addStringValue are called while the configuration
 * is loaded. DefaultUICreator forwards to getPath and puts the whole object into the request for
 * the page.
 */
package tle.framework.component.impl.uicreator.config;

import java.util.HashMap;
import java.util.Map;

/**
 * 画面単位の設定情報（画面ID、パス、文字列値）を保持するクラスです。
 */
public class ViewConfig {
	// 画面ID
	private String viewID;

	// 画面のパス
	private String path;

	// stringValueタグで出力する文字列値
	private Map stringValueMap = new HashMap();

	// この画面を持つビューセット
	private ViewSetConfig viewSetConfig;

	public String getViewID() {
		return viewID;
	}

	public void setViewID(String viewID) {
		this.viewID = viewID;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void addStringValue(String name, String value) {
		// A later value with the same name replaces the earlier one.
		stringValueMap.put(name, value);
	}

	/**
	 * 指定された名前の文字列値を返します。定義の無い場合はnullです。
	 */
	public String getStringValue(String name) {
		return (String) stringValueMap.get(name);
	}

	public ViewSetConfig getViewSetConfig() {
		return viewSetConfig;
	}

	public void setViewSetConfig(ViewSetConfig viewSetConfig) {
		this.viewSetConfig = viewSetConfig;
	}
}
