package tle.framework.component.impl.uicreator.config;

/**
 * Holds two plain values that stay null until set. Nothing here checks them.
 */
public class ClientConfig {
	private String type;
	private String viewSetID;

	/**
	 * type を返します。
	 * @return type
	 */
	public String getType() {
		return type;
	}
	/**
	 * type を設定します。
	 * @param type type
	 */
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * viewSetID を返します。
	 * @return viewSetID
	 */
	public String getViewSetID() {
		return viewSetID;
	}
	/**
	 * viewSetID を設定します。
	 * @param viewSetID viewSetID
	 */
	public void setViewSetID(String viewSetID) {
		this.viewSetID = viewSetID;
	}

}
