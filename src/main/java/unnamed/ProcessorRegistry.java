/*
 * Holds two processors, primary then secondary, built once when the class initializes.
 */
package unnamed;

public final class ProcessorRegistry {
    public static final Processor[] processors = new Processor[]{new PrimaryProcessor(Processor.fromEncoded("")), new SecondaryProcessor(Processor.fromEncoded(""))};
}
