// Stands in for the printer interface of the logger library that app/device/LogUtils was built
// against (obfuscated there as h.j.a.e; the library itself is unknown and no registry serves it).
package logprinter;

/** One log target; LogPrinters hands every line to each printer added. */
public interface Printer {
    void print(int priority, String tag, String message, Throwable tr);
}
