/*
 * Points for one offer wall, tagged with its AdId value.
 */
package s.b.c.w.w;

/**
 * 一个积分墙的积分，由应用实现
 */
public interface IONotifier {
	void getPointsSuccess(int adId, int points);
}
