/*
 * Confidence scores for a card image, one double per check plus a threshold; unset doubles default
 * to 0.0, which a reader cannot tell apart from a real zero score.
 */
package com.wellatro.framework.mobile.insight.identity.bean;

import java.io.Serializable;

/**
 * 检测类型
 */
public class Legality implements Serializable {
    public double Edited;       //  伪造证件检测可信度	范围都在（0-1之间）
    /**
     * A threshold, not a confidence like the other five fields.
     */
    public double ID_Photo_Threshold;   //  伪造证件检测阈值
    public double Photocopy;    //  复印件检测可信度
    public double Temporary_ID_Photo;   // 	临时证件检测可信度
    public double ID_Photo;     // 	正式证件检测可信度
    public double Screen;       // 翻拍证件检测可信度

    @Override
    public String toString() {
        return "Legality{" +
                "Edited=" + Edited +
                ", ID_Photo_Threshold=" + ID_Photo_Threshold +
                ", Photocopy=" + Photocopy +
                ", Temporary_ID_Photo=" + Temporary_ID_Photo +
                ", ID_Photo=" + ID_Photo +
                ", Screen=" + Screen +
                '}';
    }
}
