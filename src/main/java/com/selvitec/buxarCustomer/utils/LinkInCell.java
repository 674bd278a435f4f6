package com.selvitec.buxarCustomer.utils;

import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfAction;
import com.itextpdf.text.pdf.PdfAnnotation;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPCellEvent;
import com.itextpdf.text.pdf.PdfWriter;

/**
 * Makes a whole PDF table cell a link: once the cell is laid out, a link to the URL is put over it.
 */
public class LinkInCell implements PdfPCellEvent {
    private final String url;

    public LinkInCell(String url) {
        this.url = url;
    }

    @Override
    public void cellLayout(PdfPCell cell, Rectangle position, PdfContentByte[] canvases) {
        PdfWriter writer = canvases[0].getPdfWriter();
        writer.addAnnotation(PdfAnnotation.createLink(writer, position, PdfAnnotation.HIGHLIGHT_INVERT,
                new PdfAction(url)));
    }
}
