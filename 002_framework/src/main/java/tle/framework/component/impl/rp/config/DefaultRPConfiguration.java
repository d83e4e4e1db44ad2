/*
 * Holds the parsed rp-config settings in plain lists and maps. A digester fills them through the
 * add and set methods, and the request processor reads them through the getters. Handler ids map
 * to class names or to JSP pages, and command ids map to CommandMappingConfig objects. Each form
 * name maps to its list of FormTestConfig entries, kept in the order they were added. The list and
 * map getters return the stored collections themselves, so a caller that changes them changes this
 * configuration.
 */
package tle.framework.component.impl.rp.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 設定ファイル（rp-config）の内容を保持するクラスです。要素ごとに一つの追加メソッドがあります。
 */
public class DefaultRPConfiguration {

	// 1: GoView ハンドラ, 2: ハンドラなし
	private int defaultHandlerType = 1;
	private boolean useDefaultOnInvalidMapping = false;
	/**
	 * Keeps paths in the order addClassPath was called; an empty list means handlers use no
	 * separate class path.
	 */
	private List classPathList = new ArrayList();
	private List validatorConfigList = new ArrayList();
	// ハンドラID → クラス名
	private Map handlerClassMap = new HashMap();
	// ハンドラID → JSPページ
	private Map handlerJspMap = new HashMap();
	// フォーム名 → FormTestConfigのリスト
	private Map formTestMap = new HashMap();
	// コマンドID → CommandMappingConfig
	private Map commandHandlerMap = new HashMap();

	public int getDefaultHandlerType() {
		return defaultHandlerType;
	}

	public void setDefaultHandlerType(int defaultHandlerType) {
		this.defaultHandlerType = defaultHandlerType;
	}

	public boolean isUseDefaultOnInvalidMapping() {
		return useDefaultOnInvalidMapping;
	}

	public void setUseDefaultOnInvalidMapping(boolean useDefaultOnInvalidMapping) {
		this.useDefaultOnInvalidMapping = useDefaultOnInvalidMapping;
	}

	/**
	 * ハンドラ専用のクラスパスを追加します。
	 */
	public void addClassPath(String path) {
		classPathList.add(path);
	}

	public boolean isUsingIndependentClassPath() {
		// Becomes true as soon as one path is added and stays true, since no path is ever removed.
		return !classPathList.isEmpty();
	}

	public String[] getClassPathArray() {
		String[] paths = new String[classPathList.size()];
		// The array is sized to the list first, so toArray fills it in place in insertion order;
		// with no paths the result is an empty array.
		classPathList.toArray(paths);
		return paths;
	}

	public void addValidator(String name, String className) {
		validatorConfigList.add(new ValidatorConfig(name, className));
	}

	public List getValidatorConfigList() {
		return validatorConfigList;
	}

	public void addHandler(String id, String className) {
		// HashMap.put replaces an earlier class name registered under the same id.
		handlerClassMap.put(id, className);
	}

	public Map getHandlerClassMap() {
		return handlerClassMap;
	}

	public void addJspHandler(String id, String page) {
		handlerJspMap.put(id, page);
	}

	public Map getHandlerJspMap() {
		return handlerJspMap;
	}

	public void addFormTest(String form, String parameter, String validator, String constraint, String message) {
		// The list for a form is created on its first test, so later tests for the same form are
		// appended in definition order.
		List list = (List) formTestMap.get(form);
		if (list == null) {
			list = new ArrayList();
			formTestMap.put(form, list);
		}
		list.add(new FormTestConfig(parameter, validator, constraint, message));
	}

	/**
	 * フォームのテスト設定のリストを返します。定義のないフォームは空のリストです。
	 */
	public List getFormTestConfigList(String formName) {
		List list = (List) formTestMap.get(formName);
		// A known form returns its stored list. An unknown form gets a new empty list, so adding
		// to that list registers nothing.
		return list == null ? new ArrayList() : list;
	}

	public void addCommand(String id, String handler, String form, String formErrorCode) {
		// A second command with the same id replaces the first mapping.
		commandHandlerMap.put(id, new CommandMappingConfig(id, handler, form, formErrorCode));
	}

	public Map getCommandHandlerMap() {
		return commandHandlerMap;
	}
}
