package tle.framework.component.impl.uicreator.config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.digester.Digester;
import org.apache.commons.digester.xmlrules.DigesterLoader;

import tle.framework.log.Logger;
import tle.framework.util.TLEConfigPathUtil;

/**
 * Holds a set's special view IDs and maps each view ID to its ViewConfig.
 */
public class ViewSetConfig {
	// ビューセットのID
	private String viewSetID;

	// 認証フォーム画面のID
	private String authFormViewID;

	// 認証エラー画面（未認証／無効シーケンスなど）のID
	private String noAuthViewID;

	// 実行時エラー画面のID
	private String errorViewID;

	// ビューIDと画面設定を関連づけるマップ
	private Map viewConfigMap = new HashMap();

	/**
	 * ビューセットIDを取得します。
	 *
	 * @return ビューセットID
	 */
	public String getViewSetID() {
		return viewSetID;
	}
	/**
	 * ビューセットIDを設定します。
	 *
	 * @param viewSetID ビューセットID
	 */
	public void setViewSetID(String viewSetID) {
		this.viewSetID = viewSetID;
	}
	/**
	 * 認証フォーム画面IDを取得します。
	 *
	 * @return 認証フォーム画面ID
	 */
	public String getAuthFormViewID() {
		return this.authFormViewID;
	}
	/**
	 * 認証フォーム画面IDを設定します。
	 *
	 * @param authFormViewID 認証フォーム画面ID
	 */
	public void setAuthFormViewID(String authFormViewID) {
		this.authFormViewID = authFormViewID;
	}
	/**
	 * 認証フォーム画面の情報を格納したViewConfigを取得します。
	 * 
	 * @return 認証フォーム画面の情報を格納したViewConfig
	 */
	public ViewConfig getAuthFormViewConfig() {
		// Returns null when authFormViewID is unset or no view with that ID has been added.
		return (ViewConfig) this.viewConfigMap.get(authFormViewID);
	}
	/**
	 * エラー画面IDを取得します。
	 *
	 * @return エラー画面ID
	 */
	public String getErrorViewID() {
		return this.errorViewID;
	}
	/**
	 * エラー画面IDを設定します。
	 *
	 * @param errorViewID エラー画面ID
	 */
	public void setErrorViewID(String errorViewID) {
		this.errorViewID = errorViewID;
	}
	/**
	 * エラー画面の情報を格納したViewConfigを取得します。
	 * 
	 * @return エラー画面の情報を格納したViewConfig
	 */
	public ViewConfig getErrorViewConfig() {
		// Returns null when errorViewID is unset or no view with that ID has been added.
		return (ViewConfig) this.viewConfigMap.get(errorViewID);
	}
	/**
	 * 認証エラー画面IDを取得します。
	 * 
	 * @return 認証エラー画面ID
	 */
	public String getNoAuthViewID() {
		return noAuthViewID;
	}
	/**
	 * 認証エラー画面IDを設定します。
	 *
	 * @param noAuthViewID 認証エラー画面ID
	 */
	public void setNoAuthViewID(String noAuthViewID) {
		this.noAuthViewID = noAuthViewID;
	}
	/**
	 * 認証エラー画面の情報を格納したViewConfigを取得します。
	 * 
	 * @return 認証エラー画面の情報を格納したViewConfig
	 */
	public ViewConfig getNoAuthViewConfig() {
		// Returns null when noAuthViewID is unset or no view with that ID has been added.
		return (ViewConfig) this.viewConfigMap.get(noAuthViewID);
	}
	/**
	 * 画面の設定情報を表すViewConfigを追加します。
	 * 
	 * @param viewConfig 画面の設定情報を表すViewConfig
	 */
	public void addViewConfig(ViewConfig viewConfig) {
		if (this.viewConfigMap == null) {
			this.viewConfigMap = new HashMap();
		}
		// A repeated view ID replaces the earlier ViewConfig. A null viewConfig throws
		// NullPointerException here.
		viewConfigMap.put(viewConfig.getViewID(), viewConfig);
		// Gives the view a back-reference to the set that now owns it.
		viewConfig.setViewSetConfig(this);
	}
	/**
	 * 指定された画面IDに対応する画面情報を格納したViewConfigを返します。
	 * 
	 * @param viewID 画面ID
	 * @return 指定された画面IDに対応する画面情報を格納したViewConfig
	 */
	public ViewConfig getViewConfig(String viewID) {
		return (ViewConfig) viewConfigMap.get(viewID);
	}
	
	/**
	 * ビューファイルのリストをdigesterで読み取ります。
	 * 複数指定可
	 * @param file ビューファイルリスト
	 */
	public void loadViewList(String file) {
		// Can be called several times; views from later files replace earlier ones that have the
		// same ID.
		try{

			//ルールを記述したxmlファイルに対するURLを取得
			java.net.URL url = UIConfigurationDigester.class.getClassLoader().getResource(
				"tle/framework/component/impl/uicreator/config/UIConfiguration.viewlist.rule.xml");

			//ルールからDigesterオブジェクトを作成
            Digester digester = DigesterLoader.createDigester(url);

            // The rules must yield a List of ViewConfig. If parsing fails, nothing is added, but a
            // bad element midway leaves the earlier ones added.
            List list =(List)digester.parse(new java.io.File(TLEConfigPathUtil.replace(file)));
            
            for(int i=0; i<list.size(); i++) {
            	ViewConfig viewConfig = (ViewConfig)list.get(i);
            	addViewConfig(viewConfig);
            }
                    
        }catch(Throwable t){
            // Any Throwable, including Errors, is logged and thrown on, so the parse of the
            // ui-config that names this file fails too.
            Logger.error("ViewSetConfig.loadViewList():" + t.getMessage(), t);
            throw new RuntimeException("ViewSetConfig.loadViewList():" + t.getMessage(), t);
        }
	}
}
