/*
 * Holds one command mapping as four plain strings: the command ID, the handler ID, the form name
 * and the result code used when the form has errors, with no checks or defaults.
 */
package tle.framework.component.impl.rp.config;

/**
 * マッピング情報を扱うクラスです
 */
public class CommandMappingConfig {

	private String commandID;
	private String handlerID;
	private String formName;
	private String formErrorResultCode;

	/**
	 * Leaves every field null until the setters fill them; the setters overwrite without checks
	 * and accept null.
	 */
	public CommandMappingConfig(){}
	/**
	 * Stores the four arguments as given, in the order command, handler, form, error result code;
	 * a null argument stays null.
	 */
	public CommandMappingConfig(String commandID, String handlerID, String formName, String formErrorResultCode){
		this.commandID = commandID;
		this.handlerID = handlerID;
		this.formName = formName;
		this.formErrorResultCode = formErrorResultCode;
	}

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
	 * フォームのエラー時に返すリザルトコードを取得します。
	 *
	 * @return フォームのエラー時に返すリザルトコード
	 */
	public String getFormErrorResultCode() {
		return formErrorResultCode;
	}
	/**
	 * フォームのエラー時に返すリザルトコードを設定します。
	 *
	 * @param formErrorResultCode フォームのエラー時に返すリザルトコード
	 */
	public void setFormErrorResultCode(String formErrorResultCode) {
		this.formErrorResultCode = formErrorResultCode;
	}
	/**
	 * フォーム名を取得します。
	 *
	 * @return フォーム名
	 */
	public String getFormName() {
		return formName;
	}
	/**
	 * フォーム名を設定します。
	 *
	 * @param formName フォーム名
	 */
	public void setFormName(String formName) {
		this.formName = formName;
	}
	/**
	 * コマンドハンドラIDを取得します。
	 *
	 * @return コマンドハンドラID
	 */
	public String getHandlerID() {
		return handlerID;
	}
	/**
	 * コマンドハンドラIDを設定します。
	 *
	 * @param handlerID コマンドハンドラID
	 */
	public void setHandlerID(String handlerID) {
		this.handlerID = handlerID;
	}
}
