package tle.framework.component.impl.uicreator.config;

import java.util.HashMap;
import java.util.Map;

/**
 * コマンド単位の設定情報を保持するクラスです。
 */
public class CommandConfig {
	// コマンドID
	private String commandID;
	// コマンド処理完了後に遷移する画面のID
	private String viewID;
	// 実行時結果ごとに異なる画面に遷移させる場合に、その画面IDを格納するMap
	private Map resultViewMap;

	/**
	 * コマンドIDを取得します。
	 *
	 * @return コマンドID
	 */
	public String getCommandID() {
		return commandID;
	}
	/**
	 * コマンドIDを設定します。
	 *
	 * @param commandID コマンドID
	 */
	public void setCommandID(String commandID) {
		this.commandID = commandID;
	}
	/**
	 * 画面IDを取得します。
	 *
	 * @return 画面ID
	 */
	public String getViewID() {
		return viewID;
	}
	/**
	 * 画面IDを設定します。
	 *
	 * @param viewID 画面ID
	 */
	public void setViewID(String viewID) {
		this.viewID = viewID;
	}
	/**
	 * 結果コードに対する遷移先画面IDを設定します。
	 * 
	 * @param resultCode 結果コード
	 * @param viewID 遷移先画面ID
	 */
	public void addResultView(String resultCode, String viewID) {
		// Created only on the first add, so a command with no result-specific views keeps a null
		// map.
		if (this.resultViewMap == null) {
			this.resultViewMap = new HashMap();
		}
		// Adding the same resultCode again replaces the earlier view ID.
		resultViewMap.put(resultCode, viewID);
	}

	/**
	 * 指定された結果コードに対応する遷移先画面IDを取得します。
	 * 
	 * @param resultCode 結果コード
	 * @return 遷移先画面ID
	 */
	public String getResultViewID(String resultCode) {
		// With {"ERR"→"errView"}, the code "ERR" gives errView, while "OK" or a missing map falls
		// back to viewID.
		String resultView = null;
		if (resultViewMap != null) {
			resultView = (String) resultViewMap.get(resultCode);
		}
		// 個別の指定の無い場合は、コマンド完了後遷移先をviewIDとする
		if (resultView == null) {
			resultView = this.viewID;
		}
		return resultView;
	}

}
