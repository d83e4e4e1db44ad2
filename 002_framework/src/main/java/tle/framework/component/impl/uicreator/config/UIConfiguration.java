/*
 * Stores the parsed ui-config in three collections. Clients are kept in definition order, and
 * DefaultUICreator tries them from first to last. View sets and commands are keyed by their own
 * ids. Adding a second entry with the same id replaces the first, and looking up an unknown id
 * returns null.
 */
package tle.framework.component.impl.uicreator.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 設定ファイル（ui-config）の内容を保持するクラスです。
 */
public class UIConfiguration {

	// クライアント設定のリスト（定義順）
	private List clientConfigList = new ArrayList();

	// ビューセットIDとビューセット設定を関連づけるマップ
	private Map viewSetConfigMap = new HashMap();

	// コマンドIDとコマンド設定を関連づけるマップ
	private Map commandConfigMap = new HashMap();

	public void addClientConfig(ClientConfig clientConfig) {
		clientConfigList.add(clientConfig);
	}

	public List getClientConfigList() {
		// Returns the stored list itself, not a copy.
		return clientConfigList;
	}

	public void addViewSetConfig(ViewSetConfig viewSetConfig) {
		viewSetConfigMap.put(viewSetConfig.getViewSetID(), viewSetConfig);
	}

	public ViewSetConfig getViewSetConfig(String viewSetID) {
		return (ViewSetConfig) viewSetConfigMap.get(viewSetID);
	}

	public void addCommandConfig(CommandConfig commandConfig) {
		commandConfigMap.put(commandConfig.getCommandID(), commandConfig);
	}

	public CommandConfig getCommandConfig(String commandID) {
		return (CommandConfig) commandConfigMap.get(commandID);
	}
}
