/*
 * Compares dotted version strings one segment at a time and returns a signed difference, which may
 * be any integer rather than only -1, 0 or 1.
 */
package app.device.id

class VersionUtils {
    companion object {
        /**
         *
         * Function:字符串版本比较
         *
         * * Failure Situation：String whose format is beyond specification.
         *
         *
         * *
         * * 输入：两个字符串，格式必须类似于1.1或1.2.3。
         * * 输出：integer ，正数标识第一个字符串大于第二个字符串，0标识两个字符串相等，负数标识第一个字符串小于第二个字符串.
         */
        @Throws(Exception::class)
        fun compareVersion(base: String?, des: String?): Int {
            if (base == null || des == null) {
                throw Exception("compareVersion error:illegal params.")
            }
            val baseSeg = base.split("\\.".toRegex()).toTypedArray()
            val desSeg = des.split("\\.".toRegex()).toTypedArray()
            val minLen = Math.min(baseSeg.size, desSeg.size)
            var ans = 0
            // Each pair of segments is compared by length first and then lexicographically, so
            // digit-only segments without leading zeros sort by numeric value: "10" against "9"
            // gives 2 - 1 = 1.
            for (i in 0 until minLen) {
                val m = baseSeg[i]
                    .length
                val n = desSeg[i].length
                ans = if (m - n != 0) {
                    m - n
                } else {
                    baseSeg[i].compareTo(desSeg[i])
                }
                if (ans != 0) {
                    break
                }
            }
            // When every shared segment matches, the version with more segments is larger: "1.2"
            // against "1.2.3" gives 2 - 3 = -1.
            return if (ans == 0) {
                baseSeg.size - desSeg.size
            } else {
                ans
            }
        }
    }
}
