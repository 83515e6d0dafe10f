package torveto.pagination;

/**
 * Página de resultados: cuántos renglones caben, cuál página se pide y cuántas hay.
 */
public class Pagination {

    private int rowsPerPage;
    private int page;
    private int totalRecords;
    private int pages;
    private int page_records;

    public Pagination(int rowsPerPage, int page) {
        this.rowsPerPage = rowsPerPage;
        this.page = page;
    }

    /**
     * Guarda el total de renglones y calcula el número de páginas.
     */
    public void setProperties(int totalRecords) {
        this.totalRecords = totalRecords;
        // This is ceiling division. At 5 rows per page, 7 records give (7 + 4) / 5 = 2 pages, and
        // 0 records give 0 pages. A rowsPerPage of zero throws ArithmeticException.
        this.pages = (totalRecords + rowsPerPage - 1) / rowsPerPage;
    }

    /**
     * Posición del primer renglón de la página.
     */
    public int getStart() {
        // Pages count from 1. At 5 rows per page, page 2 starts at row 5.
        return (page - 1) * rowsPerPage;
    }

    /**
     * Renglones que trae la consulta de la página.
     */
    public int getEnd() {
        return rowsPerPage;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPages() {
        return pages;
    }

    public void setPage_records(int page_records) {
        this.page_records = page_records;
    }
}
