package app.solver;

import app.data.CellMatrix;
import eval.config.EvaluateConfig;

/**
 * 求解器
 *
 * @param <T> 求解结果的类型
 */
interface Solver<T> {

    /**
     * 求解方法
     *
     * @param expr 带有数学公式的线性方程组
     * @param cc   计算配置
     * @return 求解结果
     */
    public T solve(CellMatrix expr, EvaluateConfig cc);

}
