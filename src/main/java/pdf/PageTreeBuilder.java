/*
 * Builds a PDF page tree whose nodes hold at most pagesPerNode kids. appendLeafPage records pages
 * in entries and opens a children slot for each group of pages; build writes Pages nodes level by
 * level until one root remains, which it returns and keeps in result. The second constructor fills
 * these fields with arrays, so the page methods need the first.
 */
package pdf;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.lowagie.text.ExceptionConverter;
import com.lowagie.text.error_messages.MessageLocalization;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfNumber;

import o8.d1_2;
import o8.p3_2;
import o8.q0_2;
import o8.t1_2;

import z1.i_2;

public class PageTreeBuilder {
    public Object entries;
    public Object children; 
    public Object writer;

    public int pagesPerNode;

    public PageTreeBuilder(p3_2 pdfWriter) {
        entries = new ArrayList<t1_2>();
        children = new ArrayList<t1_2>();
        pagesPerNode = 10;
        writer = pdfWriter;
    }

    public void appendLeafPage(d1_2 leafPage) {
        try {
            // With pagesPerNode at 10, entry counts 0, 10 and 20 each open a slot, so children is
            // never empty at the get below.
            if (((ArrayList<t1_2>) entries).size() % pagesPerNode == 0) {
                ((ArrayList<t1_2>) children).add(((p3_2) writer).S());
            }
            t1_2 parent = ((ArrayList<t1_2>) children).get(((ArrayList<t1_2>) children).size() - 1);
            leafPage.c0(PdfName.PARENT, parent);
            t1_2 leaf = ((p3_2) writer).L();
            ((p3_2) writer).v(leafPage, leaf);
            ((ArrayList<t1_2>) entries).add(leaf);
        }
        catch (Exception e) {
            throw new ExceptionConverter(e);
        }
    }

    public t1_2 build() throws IOException {
        // Called with no pages, build fails before writing anything.
        if (((ArrayList<t1_2>) entries).isEmpty())
            throw new IOException(MessageLocalization.getComposedMessage("the.document.has.no.pages"));
        ArrayList<t1_2> kids = (ArrayList<t1_2>) children;
        ArrayList<t1_2> currNodes = (ArrayList<t1_2>) entries;
        ArrayList<t1_2> parents = new ArrayList<t1_2>();
        // power is pagesPerNode raised to the current level, the most pages one node here can
        // span.
        for(int power = 1;;) {
            power *= pagesPerNode;
            int remainder = currNodes.size() % pagesPerNode;
            // With 25 pages and 10 per node, a remainder of 5 makes the last leaf node hold 5
            // kids.
            int lastNodeSize = remainder == 0 ? pagesPerNode : remainder;
            for (int n = 0; n < kids.size(); ++n) {
                int count;
                int nodeSize;
                if (n == kids.size() - 1) {
                    // The last node takes the remaining pages and children.
                    count = ((ArrayList<t1_2>) entries).size() % power;
                    // A zero remainder, such as 20 pages at power 10, means the last node is full.
                    if (count == 0)
                        count = power;
                    nodeSize = lastNodeSize;
                }
                else {
                    count = power;
                    nodeSize = pagesPerNode;
                }
                d1_2 pageNode = new d1_2(PdfName.PAGES);
                pageNode.c0(PdfName.COUNT, new PdfNumber(count));
                q0_2 array = new q0_2();
                ArrayList al = array.P;
                al.addAll(currNodes.subList(n * pagesPerNode, n * pagesPerNode + nodeSize));
                pageNode.c0(PdfName.KIDS, array);
                // A lone node is the root and gets no PARENT; otherwise each run of pagesPerNode
                // nodes shares one new parent, at index n / pagesPerNode.
                if (kids.size() > 1) {
                    if (n % pagesPerNode == 0)
                        parents.add(((p3_2) writer).S());
                    pageNode.c0(PdfName.PARENT, parents.get(n / pagesPerNode));
                }
                ((p3_2) writer).v(pageNode, kids.get(n));
            }
            // 25 pages give 3 nodes on the first pass and a single root of count 25 on the second.
            if (kids.size() == 1) {
                return (t1_2) (result = kids.get(0));
            }
            else {
                currNodes = kids;
                kids = parents;
                parents = new ArrayList<t1_2>();
            }
        }
    }



    public Object result;

    /**
     * Unlike the first constructor, this one sets pagesPerNode to 0, and the fields hold arrays
     * sized by csvImportSpec.b.
     */
    public PageTreeBuilder(i_2 csvImportSpec) {
        int n = csvImportSpec.b.size();
        entries = csvImportSpec.a.toArray(new String[n]);
        children = toDoubleArray(csvImportSpec.b);
        writer = toDoubleArray(csvImportSpec.c);
        result = new int[n];
        pagesPerNode = 0;
    }

    /**
     * Unboxes each element in order; a null element throws NullPointerException.
     */
    public static final double[] toDoubleArray(List<Double> list) {
        int doubles_index = list.size();
        double[] a = new double[doubles_index];
        for (int i = 0; i < doubles_index; i++)
            a[i] = list.get(i);
        return a;
    }

}
