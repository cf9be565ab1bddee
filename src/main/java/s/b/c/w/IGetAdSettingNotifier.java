/*
 * Result of AdManager.getAdSetting, delivered on its worker thread.
 */
package s.b.c.w;

/**
 * 获取广告设置的结果，由应用实现
 */
public interface IGetAdSettingNotifier {
	void getAdSettingSuccess();

	void getAdSettingFailed();
}
