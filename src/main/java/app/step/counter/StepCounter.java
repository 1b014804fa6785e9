package app.step.counter;

import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObserver;

/**
 * 步数计数器接口
 * 
 * 继承ICMMgr和ICMObserver，提供步数计数的基本功能
 */
public interface StepCounter extends ICMMgr, ICMObserver<StepListener> {

    /**
     * 初始化步数计数器
     * 
     * @return 是否初始化成功
     */
    boolean init();

    /**
     * 停止计数
     */
    void stopCounting();

    /**
     * 获取保存的步数
     * 
     * @return 保存的步数
     */
    int getSavedSteps();

    /**
     * 是否正在运行
     * 
     * @return 是否正在运行
     */
    boolean isRunning();

    /**
     * 通知监听器
     */
    void notifyListeners();

    /**
     * 保存步数
     * 
     * @param steps 步数
     */
    void saveSteps(int steps);

    /**
     * 是否计数
     * 
     * @return 是否计数
     */
    boolean isCounting();

    /**
     * 是否准备就绪
     * 
     * @return 是否准备就绪
     */
    boolean isReady();
}
