/*
 * Points callbacks: the current balance, a spend with the new total, or a failed spend with a
 * message.
 */
package b.m.b.m;

/**
 * 积分墙接口，由应用实现
 */
public interface MaliWapsNotifier {
	void getAdPointsSuccess(int points);

	void spendAdPointsSuccess(int spendPoints, int totalPoints);

	void spendAdPointsFailed(String error);
}
